// Stand-in for the runtime's files handle: handles on the Android assets.
package q0;

import android.content.res.AssetManager;

public class Files {
    private final AssetManager assets;

    public Files(AssetManager assets) {
        this.assets = assets;
    }

    public FileHandle a(String path) {
        return new FileHandle(assets, path);
    }
}
