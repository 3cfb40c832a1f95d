/*
 * Stand-in for the support library's FileProvider: the content URI that names a file under a
 * provider authority.
 */
package jaldalix.android.support.v4.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
    }
}
