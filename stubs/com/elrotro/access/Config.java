// Stands in for the maker's Config: the menu's settings, which the lesson's subclass fills in.
package com.elrotro.access;

import com.badlogic.gdx.math.Vector2;

public class Config {
	public String bgPath, bgmPath;
	public String[] buttonPath, skinName;
	public Vector2[] chapterPos;
}
