// A plain stand-in for the maker's cocos2d particle renderer, which is not rebuilt here: it shows the plist's texture for the plist's duration.
package com.elrotro.particleutil;

import cn.mirato.utils.Resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.XmlReader;

public class CCParticleActor extends Actor {
	private Texture texture;
	private float duration, elapsed;
	private boolean autoRemove;

	/** A duration of -1 runs until the actor is removed. */
	public CCParticleActor(String plistPath) {
		FileHandle file = Gdx.files.internal(plistPath);
		XmlReader.Element dict = new XmlReader().parse(file).getChildByName("dict");
		for (int i = 0; i + 1 < dict.getChildCount(); i += 2) {
			String key = dict.getChild(i).getText();
			String value = dict.getChild(i + 1).getText();
			if (key.equals("duration")) {
				duration = Float.parseFloat(value);
			} else if (key.equals("textureFileName")) {
				texture = Resource.getResource().get(file.sibling(value).path());
			}
		}
		setTouchable(Touchable.disabled);
	}

	public void set_duration(float duration) {
		this.duration = duration;
	}

	public void setAutoRemoveOnFinish(boolean autoRemove) {
		this.autoRemove = autoRemove;
	}

	private boolean finished() {
		return duration >= 0 && elapsed >= duration;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		elapsed += delta;
		if (finished() && autoRemove) {
			remove();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!finished()) {
			Color color = getColor();
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			batch.draw(texture, getX() - texture.getWidth() / 2f, getY() - texture.getHeight() / 2f);
		}
	}
}
