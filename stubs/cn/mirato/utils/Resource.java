// Stands in for the maker's Resource: the one asset store, which loads each asset on first use.
package cn.mirato.utils;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Resource {
	private static Resource resource;
	private final AssetManager manager = new AssetManager();
	final Texture white;

	private Resource() {
		Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.WHITE);
		pixmap.fill();
		white = new Texture(pixmap);
		pixmap.dispose();
	}

	public static Resource getResource() {
		return resource;
	}

	static void open() {
		resource = new Resource();
	}

	static void close() {
		resource.manager.dispose();
		resource.white.dispose();
	}

	public <T> T get(String path) {
		if (!manager.isLoaded(path)) {
			manager.load(path, typeOf(path));
			manager.finishLoadingAsset(path);
		}
		return manager.get(path);
	}

	private static Class<?> typeOf(String path) {
		if (path.endsWith(".atlas")) {
			return TextureAtlas.class;
		}
		if (path.endsWith(".mp3")) {
			return Sound.class;
		}
		return Texture.class;
	}
}
