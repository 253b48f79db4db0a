// Stands in for the maker's BaseGame: the game that keeps the host's event and opens the asset store.
package cn.mirato.utils;

import com.badlogic.gdx.Game;

public class BaseGame extends Game {
	final BaseEvent event;

	public BaseGame(BaseEvent event) {
		this.event = event;
	}

	@Override
	public void create() {
		Resource.open();
	}

	@Override
	public void dispose() {
		super.dispose();
		Resource.close();
	}
}
