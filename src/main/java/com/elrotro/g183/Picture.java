package com.elrotro.g183;

import cn.mirato.utils.BaseImage;

/** A card: its image, its kind as the actor's name, and its number. */
public class Picture extends BaseImage {
	private final int num;

	public Picture(String path, String name, int num) {
		super(path);
		setName(name);
		this.num = num;
	}

	public int getNum() {
		return num;
	}
}
