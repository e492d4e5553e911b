/*
 * Dispatches numeric command codes to abstract POST, GET and download operations that subclasses
 * implement. First it checks that the process holds every permission in an array built from a
 * Bridge.call result. invoke returns null without dispatching when any check fails or throws, and
 * passes unrecognised codes to the parent Commands.Handler. It also supplies stream closers that
 * tolerate null.
 */
package sdk.monitor.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class BaseHttpRequester extends Commands.Handler {

	public abstract Object[] doPost(String url, byte[] postData, String cookie, String header);
	
	public abstract Object[] doGet(String url, String cookie, String header);
	
	public abstract Object[] doDownload(String url, String saveTo, String header);

    @Override
    public Object invoke(int name, int args, long result, String url,
                         Object data) throws Throwable {
        {
            // Every listed permission must be granted before a request is handled.
            String[] perm = {(String) Bridge.call(16777217, 0, 0L, "", new byte[]{})};
            boolean granted = false;
            try {
                Context ctx = AppContextHolder.getInstance().getContext();
                // Set only after the context is obtained, so a failed lookup leaves it false; with
                // an empty array it stays true.
                granted = true;
                for (int i = 0; i < perm.length; i++) {
                    int permFlag = ctx.checkPermission(perm[i], Process.myPid(), Process.myUid());
                    if (permFlag != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            } catch (Throwable e) {
                granted = false;
            }
            if (granted == false)
                return null;
        }

        switch (name) {

        case 196609:
            // Code 196609 expects an Object[] of body bytes, cookie and header in that order; a
            // wrong shape throws out of invoke, since only the permission block catches
            // exceptions.
            Object[] objs = (Object[])data;
            return doPost(url, (byte[])objs[0], (String)objs[1], (String)objs[2]);
        case 196610:
            // GET and download both expect a two-element Object[]: cookie and header for GET, save
            // path and header for download.
            objs = (Object[])data;
            return doGet(url, (String)objs[0], (String)objs[1]);
        case 196611:
            objs = (Object[])data;
            return doDownload(url, (String)objs[0], (String)objs[1]);
        default: {
                return super.invoke(name, args, result, url, data);
            }
        }
    }
	
	/**
	 * Null streams are skipped, and a close failure goes to Bridge.call instead of propagating to
	 * the caller.
	 */
	public void closeStream(InputStream stream) {
		try {
			if (stream != null) {
				stream.close();
			}
		} catch (IOException e) {
			Bridge.call(16777217, 0, 0L, "", new byte[]{});
		}
	}

	public void closeStream(OutputStream stream) {
		try {
			if (stream != null) {
				stream.close();
			}
		} catch (IOException e) {
			Bridge.call(16777217, 0, 0L, "", new byte[]{});
		}
	}
	
}
