// Stand-in for the runtime's file handle: one Android asset.
package q0;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class FileHandle {
    public final AssetManager assets;
    public final String path;

    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    /** The asset's length in bytes, read from the asset. */
    public long d() {
        try (InputStream in = assets.open(path)) {
            long length = 0;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) length += n;
            return length;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
