/*
 * Performs one blocking HTTP request per call through HttpURLConnection for the three operations
 * declared by BaseHttpRequester. POST writes a body first, download streams a 200 response into a
 * file, and GET buffers it in memory. HTTPS connections share one lazily built SSLSocketFactory,
 * wrapped in DelegatingSSLSocketFactory below API level 20. Each request is tracked in a
 * MonitorBase.RequestStats from start to response or error, and every path returns the status code
 * text with the body bytes.
 */
package sdk.monitor.net;

import android.os.Build;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class HttpRequester extends BaseHttpRequester {

	
	/**
	 * Built on the first HTTPS request made by this instance and reused for every later one.
	 */
	public SSLSocketFactory sslSocketFactory;
	
	@Override
	public Object[] doDownload(String url, String saveTo, String header) {
		// A null body and cookie with isPost false make this a GET whose 200 body is written to
		// the file at saveTo.
		return doRequest(url, null, null, header, saveTo, false);
	}

	@Override
	public Object[] doPost(String url, byte[] postData, String cookie, String header) {
		Bridge.call(16777217, 0, 0L, "", new byte[]{});
		return doRequest(url, postData, cookie, header, null, true);
	}

	@Override
	public Object[] doGet(String url, String cookie, String header) {
		return doRequest(url, null, cookie, header, null, false);
	}

	// Returns the status code as a string and the body, which is null when saved to a file or on failure.
	private Object[] doRequest(String urlString, byte[] postData, String cookie, String header, String saveTo, boolean isPost) {
		HttpURLConnection conn = null;
		OutputStream out = null;
		InputStream in = null;
		OutputStream result = null;
		MonitorBase.RequestStats stats = new MonitorBase.RequestStats();
		byte[] buffer = null;
		// Stays -1 when the request fails before a status is read, so the caller receives "-1".
		int nResponseCode = -1;
		try {
			URL url = new URL(urlString);
			conn = (HttpURLConnection) url.openConnection();
			if ((conn instanceof HttpsURLConnection)){
				if (sslSocketFactory == null) {
					synchronized (HttpRequester.class) {
						if (sslSocketFactory == null) {
							// The protocol name comes from Bridge.call and is chosen by API level;
							// init with three nulls uses the default key managers, trust managers
							// and random source.
							SSLContext instance = SSLContext.getInstance((String) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH
									? Bridge.call(16777217, 0, 0L, "", new byte[]{})
									: Bridge.call(16777217, 0, 0L, "", new byte[]{})));
							instance.init(null, null, null);
							sslSocketFactory = instance.getSocketFactory();
						}
					}
				}
				((HttpsURLConnection)conn).setSSLSocketFactory(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? sslSocketFactory : new DelegatingSSLSocketFactory(sslSocketFactory));
			}
				
			// Connecting gives up after 10 s and each blocking read after 5 s, and the resulting
			// exceptions are caught below.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(5000);
			conn.setRequestProperty((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}), (String) Bridge.call(16777217, 0, 0L, "", new byte[]{}));
			conn.setRequestProperty((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}), (String) Bridge.call(16777217, 0, 0L, "", new byte[]{}));
			conn.setRequestProperty((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}), (String) Bridge.call(16777217, 0, 0L, "", new byte[]{}));
			conn.setRequestProperty((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}), (String) Bridge.call(16777217, 0, 0L, "", new byte[]{}));
			// Cookie and header values that are null, empty or only whitespace are not sent.
			if (cookie != null && cookie.trim().length() > 0)
				conn.setRequestProperty((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}), String.format((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}), cookie));
		        if (header != null && header.trim().length() > 0) {
		            conn.setRequestProperty((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}), header);
		        }


			// Timing starts after the headers are set, just before the body is written or the
			// connection is opened.
			stats.start(urlString);
			if (isPost == true) {
				conn.setRequestMethod((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}));
				conn.setDoOutput(true);
				out = new DataOutputStream(conn.getOutputStream());
				out.write(postData);
				out.flush();
			}

			// Sends the request if no body was written and blocks until the status line arrives.
			nResponseCode = conn.getResponseCode();
			stats.onResponse(conn.getHeaderField((String) Bridge.call(16777217, 0, 0L, "", new byte[]{})), nResponseCode);
			// Only 200 yields a body; any other status, such as 204 or 302, returns the code with
			// a null body, although stats still record the response.
			if (nResponseCode == HttpURLConnection.HTTP_OK) {
				in = new BufferedInputStream(conn.getInputStream());
				if (saveTo != null)
					result = new FileOutputStream(saveTo);
				else
					result = new ByteArrayOutputStream();
				
				// Copies in 256-byte chunks until read returns -1 at end of stream; a 0 return
				// also ends the loop.
				byte[] buf = new byte[256];
				int nRead = 0;		
				while ((nRead = in.read(buf)) > 0) {
					result.write(buf, 0, nRead);
				}   		
			 	result.flush();
			 	// A file download leaves buffer null, so its caller learns of success only from
			 	// the code "200".
			 	if (result instanceof ByteArrayOutputStream) {
			    		buffer = ((ByteArrayOutputStream)result).toByteArray();
			    	}  
				result.close();
			}
		} catch (Exception e) {	
			Bridge.call(16777217, 0, 0L, "", new byte[]{});
			// A failure during the copy after a 200 discards the partial body but keeps the code,
			// so a read timeout mid-body returns "200" with null.
			buffer = null;
			stats.onError(conn != null ? conn.getHeaderField((String) Bridge.call(16777217, 0, 0L, "", new byte[]{})) : null, nResponseCode);
		} finally {
			// Closing again after a normal close is harmless here, because the helpers skip nulls
			// and pass IOException to Bridge.call.
			closeStream(in);
			closeStream(out);
			closeStream(result);
			if (conn != null) {
				try {
					conn.disconnect();
				}catch (Exception e) {
					Bridge.call(16777217, 0, 0L, "", new byte[]{});
				}
			}
		}

		return new Object[]{String.valueOf(nResponseCode), buffer};
	}
	
}
