// Stands in for the maker's BaseImage: an image of a texture from the asset store.
package cn.mirato.utils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class BaseImage extends Image {
	public BaseImage(String path) {
		super((Texture) Resource.getResource().get(path));
	}

	public BaseImage(TextureRegion region) {
		super(region);
	}

	/** A plain white image, to be tinted with setColor. */
	public BaseImage(int width, int height) {
		super(Resource.getResource().white);
		setSize(width, height);
	}

	public void setDrawable(String path) {
		setDrawable(new TextureRegionDrawable((Texture) Resource.getResource().get(path)));
		setSize(getPrefWidth(), getPrefHeight());
	}
}
