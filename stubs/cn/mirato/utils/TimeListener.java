// Stands in for the maker's TimeListener: calls timeUp once after counting its seconds.
package cn.mirato.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class TimeListener extends Actor {
	private final float seconds;
	private float elapsed;
	private boolean counting;

	public TimeListener(float seconds) {
		this.seconds = seconds;
	}

	public abstract void timeUp();

	public void reStart() {
		elapsed = 0;
		counting = true;
	}

	public void reset() {
		counting = false;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (counting) {
			elapsed += delta;
			if (elapsed >= seconds) {
				counting = false;
				timeUp();
			}
		}
	}
}
