/*
 * Runs a timed matching round on a 4×4 grid of sixteen pictures, eight for each of two fruits,
 * where the player taps two pictures of the fruit shown on the target panel whose numbers add up
 * to 6. asyncLoad builds the scene and deals the shuffled pictures over hidden bear tiles at the
 * same grid slots. show plays the opening voice and only then enables taps, and act drives the
 * second countdown through updateTime. The click listener keeps the first selection in lastPic,
 * then either clears a matched pair to uncover its tiles or calls wrongOperation, which takes time
 * off and shows a hint after three misses in a row. After four pairs the target switches fruit,
 * and eight pairs or zero seconds ends the round with a voice chosen by getScore.
 */
package com.elrotro.g184;

import cn.mirato.actions.BoneBindAction;
import cn.mirato.utils.Base;
import cn.mirato.utils.BaseGroup;
import cn.mirato.utils.BaseImage;
import cn.mirato.utils.BaseMusic;
import cn.mirato.utils.BaseSound;
import cn.mirato.utils.BaseSpine;
import cn.mirato.utils.BaseStage;
import cn.mirato.utils.Resource;
import cn.mirato.utils.TimeListener;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.elrotro.UI.GameBar;
import com.elrotro.particleutil.CCParticleActor;
import com.elrotro.widget.Prompt;
import com.elrotro.widget.Ribbon;
import com.elrotro.widget.SpineGroup;

public class Stage184 extends BaseStage {
	private GameBar bar;
	private BaseGroup bg;
	private BaseMusic begin;
	/**
	 * First picture of the current selection, or null when nothing is selected; every second tap
	 * and every wrong tap clear it.
	 */
	private Picture lastPic;
	/**
	 * rightTime counts matched pairs (0 to 8), wrongTime all misses for scoring, currentWrongTime
	 * misses since the last match, gameIndex the entry of games in play, and time the seconds
	 * left, starting at 120.
	 */
	private int rightTime = 0, wrongTime = 0, currentWrongTime = 0, gameIndex = 0, time = 120;
	/**
	 * isStart gates the countdown and is true only from the end of the opening voice until the
	 * round ends.
	 */
	private boolean isStart = false, is20 = false;
	private BaseImage bg1;
	private BaseSpine animal, bk1, cbk;
	private BaseSound sound;
	private TimeListener timeListener;
	/**
	 * The sixteen pictures; after the shuffle, index i is also the grid slot, so pic.get(i) covers
	 * piece[i].
	 */
	private Array<Picture> pic = new Array<Picture>(16);
	private String[] path1, path2;
	private Actor board;
	private CCParticleActor ccBk1, ccCbk;
	private SpineGroup bigPic;
	/**
	 * Seconds gathered since the last countdown tick.
	 */
	private float deltaTime = 0;
	/**
	 * Digit images indexed by digit value, used for the three-digit clock.
	 */
	private String[] numPath = { "ch2/g184/img/num/num0.png",
			"ch2/g184/img/num/num1.png", "ch2/g184/img/num/num2.png",
			"ch2/g184/img/num/num3.png", "ch2/g184/img/num/num4.png",
			"ch2/g184/img/num/num5.png", "ch2/g184/img/num/num6.png",
			"ch2/g184/img/num/num7.png", "ch2/g184/img/num/num8.png",
			"ch2/g184/img/num/num9.png" };
	private BaseGroup timeBank, target;
	private BaseImage hundred, ten, one, targetFruit, targetNum;
	/**
	 * Each entry holds the fruit key that picture names are compared with, the fruit image and the
	 * number image for the target panel.
	 */
	private Array<String[]> games = new Array<String[]>(2);
	private TextureRegion[][] tiles;
	/**
	 * Bear tiles laid under the grid, hidden with x-scale 0 until the picture above them is
	 * matched.
	 */
	private BaseImage[] piece;

	public Stage184(String gameId) {
		super(gameId);
		// Cuts the bear image into 129-pixel squares, the same step as the grid, so the sixteen
		// pieces need at least four rows and four columns; the texture must already be loaded
		// here.
		tiles = TextureRegion.split(
				(Texture) Resource.getResource().get("ch2/g184/img/bear.png"),
				129, 129);
	}

	public void asyncLoad() {
		games.add(new String[] { "potato", "ch2/g184/img/potato.png",
				"ch2/g184/img/six_1.png" });
		games.add(new String[] { "tomato", "ch2/g184/img/tomato.png",
				"ch2/g184/img/six_2.png" });
		// Shuffling decides which fruit is asked for first; gameIndex 0 then points at it.
		games.shuffle();
		sound = new BaseSound(this, 0.5f);
		sound.add("prompt", "ch2/g184/sound/svo_prompt.mp3", 1f, 4f);
		sound.add("praise", "ch2/g184/sound/svo_praise.mp3", 1f, 5f);
		sound.add("encourage", "ch2/g184/sound/svo_encourage.mp3", 1f, 5f);
		sound.add("right", "ch2/g184/sound/sfx_right.mp3");
		sound.add("wrong", "ch2/g184/sound/sfx_wrong.mp3", 1f, 1f);
		sound.add("click", "ch2/g184/sound/sfx_click.mp3");
		sound.add("time1", "ch2/g184/sound/sfx_daojishi1.mp3");
		sound.add("time2", "ch2/g184/sound/sfx_daojishi1_1.mp3");
		sound.add("hurry", "ch2/g184/sound/sfx_diaoshu20miao.mp3");
		sound.add("timeup", "ch2/g184/sound/svo_timeUp.mp3");

		// When it fires it restarts itself, replays the prompt voice and pulses the target twice
		// after half a second.
		timeListener = new TimeListener(8) {
			@Override
			public void timeUp() {
				timeListener.reStart();
				sound.play("prompt", false);
				target.addAction(Actions.delay(
						0.5f,
						Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f),
								Actions.scaleTo(1.0f, 1.0f, 0.1f),
								Actions.scaleTo(1.2f, 1.2f, 0.1f),
								Actions.scaleTo(1.0f, 1.0f, 0.1f))));
			}
		};
		addActor(timeListener);

		bg = new BaseGroup("ch2/g184/img/bg2.png");
		bg.setPosition(0, 0);
		addActor(bg);
		bar = new GameBar(this, 0, 8);
		addActor(bar);
		bg.addListener(drag);
		animal = new BaseSpine("ch2/g184/anim/bear.atlas");
		animal.setPosition(1005, 0);
		animal.playAnim("idle", true);
		bg.addActor(animal);
		// toBack here and on bg1 below leaves bg1 at the bottom of bg with the bear just above it.
		animal.toBack();

		bg1 = new BaseImage("ch2/g184/img/bg2_1.png");
		bg1.setPosition(0, 0);
		bg.addActor(bg1);
		bg1.toBack();

		// Invisible 392×330 hit area over the bear; tapping it replays the prompt, and it stays
		// disabled until the opening voice ends.
		board = new Actor();
		board.setSize(392, 330);
		board.setPosition(866, 53);
		board.setTouchable(Touchable.disabled);
		bg.addActor(board);
		board.addListener(prompt);

		cbk = new BaseSpine("ch2/g184/anim/cbk.atlas");
		cbk.setSkin(getGameId());
		cbk.playAnim("idle", false);
		cbk.setPosition(1065, 510);
		bg.addActor(cbk);

		target = new BaseGroup();
		target.setSize(350, 120);
		target.setOrigin(Align.center);
		target.setScale(0.5f);
		// Starts half size and fully transparent; show pops it in.
		target.setColor(1, 1, 1, 0);
		bg.addActor(target);
		target.addAction(BoneBindAction.create(cbk.getSkeleton().findBone(
				"bone2"), cbk.getParent(), Align.center, true));

		targetFruit = new BaseImage(games.get(gameIndex)[1]);
		// Fruit image left-aligned at x 10 and number image right-aligned at x 340 inside the
		// 350-wide panel; the same positions are reapplied when the fruit changes.
		Base.setPosInt(targetFruit, 10, target.getHeight() / 2.0f, Align.left);
		target.addActor(targetFruit);
		targetNum = new BaseImage(games.get(gameIndex)[2]);
		Base.setPosInt(targetNum, 340, target.getHeight() / 2.0f, Align.right);
		target.addActor(targetNum);

		bigPic = new SpineGroup("ch2/g184/anim/zhaopian.atlas");
		bigPic.getSpine().setSkin(getGameId());
		bigPic.setSizeToSpine();
		bigPic.setPosition(182, 98);
		piece = new BaseImage[16];
		for (int i = 0; i < piece.length; i++) {
			// Scene2d y grows upward while split rows run top to bottom, so grid row i / 4 = 0 at
			// the bottom takes tile row 3. Example: i = 5 sits at x 311, y 227 and shows
			// tiles[2][1].
			piece[i] = new BaseImage(tiles[3 - i / 4][i % 4]);
			piece[i].setPosition(i % 4 * 129 + 182, i / 4 * 129 + 98);
			// Zero x-scale hides the tile; a match grows it back to 1 around its centre.
			piece[i].setScale(0, 1);
			piece[i].setOrigin(Align.center);
			bg.addActor(piece[i]);
		}

		path1 = new String[] { "ch2/g184/img/potato_one.png",
				"ch2/g184/img/potato_two.png", "ch2/g184/img/potato_three.png",
				"ch2/g184/img/potato_four.png", "ch2/g184/img/potato_five.png" };
		path2 = new String[] { "ch2/g184/img/tomato_one.png",
				"ch2/g184/img/tomato_two.png", "ch2/g184/img/tomato_three.png",
				"ch2/g184/img/tomato_four.png", "ch2/g184/img/tomato_five.png" };
		// each set of eight values can be split into pairs that sum to 6
		int tempIndex1 = MathUtils.random(4);
		int[] pathIndex1 = { 0, 1, 2, 2, 3, 4, tempIndex1, 4 - tempIndex1 };
		int tempIndex2 = MathUtils.random(4);
		int[] pathIndex2 = { 0, 1, 2, 2, 3, 4, tempIndex2, 4 - tempIndex2 };
		// The first eight pictures are potatoes and the rest tomatoes; each number is the path
		// index plus one, so numbers run from 1 to 5.
		for (int i = 0; i < 16; i++) {
			if (i < 8) {
				pic.add(new Picture(path1[pathIndex1[i]], "potato",
						pathIndex1[i]+1));
			} else {
				pic.add(new Picture(path2[pathIndex2[i - 8]], "tomato",
						pathIndex2[i - 8]+1));
			}
		}
		// Shuffle before placing, so the slot order is random and the same index links a picture
		// to the tile beneath it.
		pic.shuffle();
		for (int i = 0; i < pic.size; i++) {
			pic.get(i).setOrigin(Align.center);
			pic.get(i).setPosition((i % 4) * 129 + 182, i / 4 * 129 + 98);
			// Taps stay off until the opening voice finishes in show.
			pic.get(i).setTouchable(Touchable.disabled);
			// Added after the tiles, so pictures draw on top of them.
			bg.addActor(pic.get(i));
			pic.get(i).addListener(click);
		}

		bk1 = new BaseSpine("ch2/g184/anim/bk.atlas");
		ccBk1 = new CCParticleActor("ch2/g184/anim/cc_bk.plist");
		ccCbk = new CCParticleActor("ch2/g184/anim/cc_cbk.plist");
		ccCbk.setPosition(cbk.getX(), cbk.getY());

		timeBank = new BaseGroup();
		timeBank.setSize(80, 28);
		timeBank.setOrigin(Align.center);
		timeBank.setPosition(1025, 682);
		bg.addActor(timeBank);
		// Example: 120 splits into 120 / 100 = 1, 120 % 100 / 10 = 2 and 120 % 10 = 0.
		hundred = new BaseImage(numPath[time / 100]);
		ten = new BaseImage(numPath[time % 100 / 10]);
		one = new BaseImage(numPath[time % 10]);
		Base.setPosInt(hundred, 0, 0, Align.center);
		Base.setPosInt(ten, 40, 0, Align.center);
		Base.setPosInt(one, 80, 0, Align.center);
		timeBank.addActor(hundred);
		timeBank.addActor(ten);
		timeBank.addActor(one);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		updateTime(delta);
	}

	@Override
	public void show() {
		playBgm("ch2/g184/sound/bgm_ch2.mp3");
		begin = new BaseMusic(this, "ch2/g184/sound/lvo_begin.mp3");
		// Input, the countdown and the hint timer start only in this callback, once the opening
		// voice ends.
		begin.play(new Runnable() {

			@Override
			public void run() {
				isStart = true;
				timeListener.reStart();
				for (int i = 0; i < pic.size; i++) {
					pic.get(i).setTouchable(Touchable.enabled);
				}
				board.setTouchable(Touchable.enabled);
			}
		});
		// After one second the target fades in while pulsing twice.
		target.addAction(Actions.delay(1, Actions.parallel(Actions.sequence(
				Actions.scaleTo(1.2f, 1.2f, 0.1f),
				Actions.scaleTo(1.0f, 1.0f, 0.1f),
				Actions.scaleTo(1.2f, 1.2f, 0.1f),
				Actions.scaleTo(1.0f, 1.0f, 0.1f)), Actions.fadeIn(0.2f))));
	}

	/**
	 * A correct-fruit tap with no selection selects, the same picture again deselects, a different
	 * one is judged by its sum, and a tap on the other fruit is always a miss.
	 */
	private ClickListener click = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Extra fingers are ignored; only the first pointer's taps count.
			if (event.getPointer() > 0)
				return;
			sound.play("click", false);
			timeListener.reset();
			final Picture temp = (Picture) event.getListenerActor();

			if (temp.getName().equals(games.get(gameIndex)[0])) {
				if (lastPic == null) {
					timeListener.reStart();
					lastPic = temp;
					temp.addAction(Actions.sequence(
							Actions.scaleTo(1.1f, 1.1f, 0.1f),
							Actions.scaleTo(1.0f, 1.0f, 0.1f)));

					// bk1 and ccBk1 mark the selected picture at its centre and are removed on the
					// next tap.
					bk1.setPosition(temp.getX(Align.center),
							temp.getY(Align.center));
					bk1.playAnim("idle", true);
					bg.addActor(bk1);
					ccBk1.setPosition(temp.getX(Align.center),
							temp.getY(Align.center));
					bg.addActor(ccBk1);
				} else {
					// lastPic is cleared before judging, so every second tap ends the selection
					// whatever the result.
					final Picture tempLastPic = lastPic;
					lastPic = null;
					if (tempLastPic != temp) {
						sound.stop("prompt");
						bk1.remove();
						ccBk1.remove();
						// Example: a 2 with a 4, or two different 3s, match; a 2 with a 3 goes to
						// wrongOperation.
						if (tempLastPic.getNum() + temp.getNum() == 6) {
							
							// Stopping first restarts the sound when matches come quickly.
							sound.stop("right");
							sound.play("right", false);
							rightTime++;
							bar.addTimes(true);
							// A match ends the run of misses that leads to a hint.
							currentWrongTime = 0;
							animal.playAnim("right", false,
									animal.animRun("idle", true));
							cbk.playAnim("right", false,
									cbk.animRun("right", false, new Runnable() {
										public void run() {
											cbk.playAnim("idle", false);
											ccCbk.remove();
										}
									}));
							bg.addActor(ccCbk);
							// Both pictures leave play; the disabled state is also how the hint
							// search skips matched pictures.
							tempLastPic.setTouchable(Touchable.disabled);
							temp.setTouchable(Touchable.disabled);
							temp.addAction(Actions.sequence(
									Actions.scaleTo(1.1f, 1.1f, 0.1f),
									Actions.scaleTo(1.0f, 1.0f, 0.1f)));
							CCParticleActor star1 = new CCParticleActor(
									"ch2/g184/anim/yes.plist");
							star1.setPosition(temp.getX(Align.center),
									temp.getY(Align.center));
							star1.setAutoRemoveOnFinish(true);
							bg.addActor(star1);
							CCParticleActor star2 = new CCParticleActor(
									"ch2/g184/anim/yes.plist");
							star2.setPosition(temp.getX(Align.center),
									temp.getY(Align.center));
							star2.setAutoRemoveOnFinish(true);
							bg.addActor(star2);
							// After half a second both pictures shrink to zero width and, 0.2
							// seconds later, the tiles in their grid slots grow in, so the bear
							// image builds up pair by pair.
							bg.addAction(Actions.delay(0.5f,
									Actions.run(new Runnable() {

										@Override
										public void run() {
											tempLastPic.addAction(Actions
													.scaleTo(0, 1, 0.2f));
											temp.addAction(Actions.scaleTo(0, 1,
													0.2f));
											// The slot is found by identity in pic, whose order
											// matches the grid.
											for (int i = 0; i < pic.size; i++) {
												if (pic.get(i) == temp) {
													piece[i].addAction(Actions
															.delay(0.2f,
																	Actions.scaleTo(
																			1,
																			1,
																			0.2f)));
													break;
												}
											}
											for (int i = 0; i < pic.size; i++) {
												if (pic.get(i) == tempLastPic) {
													piece[i].addAction(Actions
															.delay(0.2f,
																	Actions.scaleTo(
																			1,
																			1,
																			0.2f)));
													break;
												}
											}
										}
									})));

							// The eighth pair ends the round: the countdown stops, the warning
							// pulse is cleared and all input is turned off before the finished
							// photo plays.
							if (rightTime == 8) {
								isStart = false;
								sound.stop("hurry");
								timeBank.clearActions();
								for (int i = 0; i < pic.size; i++) {
									pic.get(i).setTouchable(Touchable.disabled);
								}
								board.setTouchable(Touchable.disabled);
								bg.addAction(Actions.delay(1,
										Actions.run(new Runnable() {
											@Override
											public void run() {
												bg.addActor(bigPic);
												bigPic.playAnim(
														"idle",
														true,
														bigPic.animRun("idle",
																false));
												CCParticleActor ccPic = new CCParticleActor(
														"ch2/g184/anim/star.plist");
												ccPic.setPosition(
														bigPic.getX(Align.center),
														bigPic.getY(Align.center));
												bg.addActor(ccPic);
												// Two seconds later a score of 80 or more gets the
												// ribbon and the success voice, anything lower the
												// lose voice; both then run getOnFinish.
												bg.addAction(Actions.delay(2,Actions.run(new Runnable() {
													
													@Override
													public void run() {
														if (getScore()>=80) {
															Ribbon.show(Stage184.this);
															new BaseMusic(Stage184.this,"ch2/g184/sound/lvo_success.mp3").play(getOnFinish());
														}else {
															new BaseMusic(Stage184.this,"ch2/g184/sound/lvo_lose.mp3").play(getOnFinish());
														}
													}
												})));
											}
										})));
							} else {
								// Otherwise the hint timer starts over for the next pair.
								timeListener.reStart();
							}

							// Four pairs use up all eight pictures of the first fruit, so the
							// target shrinks out, swaps to the second entry of games and pops back
							// in; gameIndex changes at once, before the fade ends.
							if (rightTime == 4) {
								gameIndex++;
								target.addAction(Actions.sequence(Actions
										.parallel(Actions.scaleTo(0.5f, 0.5f,
												0.2f), Actions.fadeOut(0.2f)),
										Actions.run(new Runnable() {

											@Override
											public void run() {
												targetFruit
														.setDrawable(games
																.get(gameIndex)[1]);
												targetNum.setDrawable(games
														.get(gameIndex)[2]);
												Base.setPosInt(targetFruit, 10,
														target.getHeight() / 2.0f,
														Align.left);
												Base.setPosInt(targetNum, 340,
														target.getHeight() / 2.0f,
														Align.right);
											}
										}), Actions.parallel(Actions.sequence(
												Actions.scaleTo(1.2f, 1.2f,
														0.1f), Actions.scaleTo(
														1.0f, 1.0f, 0.1f),
												Actions.scaleTo(1.2f, 1.2f,
														0.1f), Actions.scaleTo(
														1.0f, 1.0f, 0.1f)),
												Actions.fadeIn(0.2f))));
							}
						} else {
							wrongOperation(temp);
						}
					} else {
						// Tapping the selected picture again just deselects it, with no penalty.
						timeListener.reStart();
						bk1.remove();
						ccBk1.remove();
					}
				}
			} else {
				// A picture of the other fruit is a miss even when nothing is selected.
				wrongOperation(temp);
			}

		}

	};
	
	/**
	 * Spawns a short particle at each touch-down and drag point on the background; touchDown
	 * returns true so scene2d keeps sending touchDragged for that touch.
	 */
	private InputListener drag=new InputListener() {
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			if (pointer>0) {
				return false;
			}
			// Stage coordinates are used directly as bg positions, which holds because bg sits at
			// 0, 0.
			Vector2 v=event.getListenerActor().localToStageCoordinates(new Vector2(x, y));
			CCParticleActor tempDrag=new CCParticleActor("ch2/g184/anim/drag.plist");
			tempDrag.setAutoRemoveOnFinish(true);
			tempDrag.set_duration(0.2f);
			tempDrag.setPosition(v.x, v.y);
			bg.addActor(tempDrag);
			return true;
		}
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
			Vector2 v=event.getListenerActor().localToStageCoordinates(new Vector2(x, y));
			CCParticleActor tempDrag=new CCParticleActor("ch2/g184/anim/drag.plist");
			tempDrag.setAutoRemoveOnFinish(true);
			tempDrag.set_duration(0.2f);
			tempDrag.setPosition(v.x, v.y);
			bg.addActor(tempDrag);
		}
	};

	/**
	 * Runs the hint timer's timeUp by hand to replay the prompt and pulse the target, then
	 * restarts the timer.
	 */
	private ClickListener prompt = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if (event.getPointer() > 0)
				return;
			sound.play("click", false);
			timeListener.timeUp();
			timeListener.reStart();
			sound.play("prompt", false);
		}
	};

	private void wrongOperation(final Picture temp) {
		// The penalty never takes time below 1. deltaTime = 1 makes the next updateTime tick at
		// once, so time drops by one more second in that frame. From 10 it ends at 5, and from 5
		// it goes to 1 and then 0, which ends the game.
		if (time > 5) {
			time -= 4;
			deltaTime = 1;
		} else {
			time = 1;
			deltaTime = 1;
		}
		sound.play("wrong", false);
		timeListener.reStart();
		lastPic = null;
		bk1.remove();
		ccBk1.remove();
		wrongTime++;
		currentWrongTime++;
		// Three misses in a row reset the run and mark one valid pair.
		if (currentWrongTime == 3) {
			currentWrongTime = 0;
			int index1 = -1, index2 = -1, num = 0;
			// Matching removes k and 6 − k together, so among the enabled pictures of the fruit
			// each number k stays as common as 6 − k and the 3s stay even, which gives the first
			// one found a partner.
			for (int i = 0; i < pic.size; i++) {
				if (pic.get(i).getName().equals(games.get(gameIndex)[0])
						&& pic.get(i).getTouchable() == Touchable.enabled) {
					index1 = i;
					num = pic.get(i).getNum();
					break;
				}
			}

			for (int i = 0; i < pic.size; i++) {
				if (i != index1 && pic.get(i).getName().equals(games.get(gameIndex)[0])) {
					if (pic.get(i).getTouchable() == Touchable.enabled) {
						if (pic.get(i).getNum() + num == 6) {
							index2 = i;
							break;
						}
					}
				}
			}
			bg.addActor(new Prompt(Prompt.PromptType.click, new Vector2(pic.get(index1)
					.getX(Align.center), pic.get(index1).getY(Align.center))));
			bg.addActor(new Prompt(Prompt.PromptType.click, new Vector2(pic.get(index2)
					.getX(Align.center), pic.get(index2).getY(Align.center))));
		}
		setWrong("ma_sub002");
		sound.play("encourage", false);
		cbk.playAnim("wrong", false, cbk.animRun("idle", false));
		animal.playAnim("wrong", false, animal.animRun("idle", true));
		// The tapped picture wobbles by 10 degrees each way to mark the miss.
		temp.addAction(Actions.sequence(Actions.rotateTo(-10, 0.1f),
				Actions.rotateTo(10, 0.1f), Actions.rotateTo(-10, 0.1f),
				Actions.rotateTo(0, 0.1f)));
	}

	/**
	 * Advances the clock by whole seconds while isStart is true and ends the round at zero.
	 */
	private void updateTime(float delta) {
		if (isStart) {
			deltaTime += delta;
			if (deltaTime >= 1) {
				// The remainder is dropped, so a slow frame still takes at most one second off.
				deltaTime = 0;
				time--;
				// Ticks use one sound above 20 seconds and another from 20 down.
				if (time > 20) {
					sound.play("time1", false);
				} else {
					sound.play("time2", false);
				}
				// is20 latches so the looping hurry sound and the pulse start only once.
				if (!is20 && time <= 20) {
					is20 = true;
					sound.play("hurry", true);
					// The pulse loops until time runs out or the last pair is matched, where
					// clearActions stops it.
					timeBank.addAction(Actions.forever(Actions.repeat(1,
							Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f),
									Actions.scaleTo(1.0f, 1.0f, 0.1f)))));
				}
				// Example: time 57 shows 0, 5 and 7.
				hundred.setDrawable(numPath[time / 100]);
				ten.setDrawable(numPath[time % 100 / 10]);
				one.setDrawable(numPath[time % 10]);
				Base.setPosInt(hundred, 0, 0, Align.center);
				Base.setPosInt(ten, 40, 0, Align.center);
				Base.setPosInt(one, 80, 0, Align.center);
			}
			// Checked every frame while isStart is true, and isStart is cleared inside, so the
			// ending runs once.
			if (time == 0) {
				timeListener.reset();
				sound.stop("hurry");
				timeBank.clearActions();
				isStart = false;
				for (int i = 0; i < pic.size; i++) {
					pic.get(i).setTouchable(Touchable.disabled);
				}
				board.setTouchable(Touchable.disabled);
				sound.stop("prompt");
				sound.play("timeup", false);
				// A 1×1 image scaled to the stage size; new Color(0) is transparent black, and it
				// fades to 20% opacity to dim the scene.
				BaseImage black = new BaseImage(1, 1);
				black.setScale(getWidth(), getHeight());
				black.setColor(new Color(0));
				bg.addActor(black);
				black.addAction(Actions.alpha(0.2f, 0.2f));
				BaseSpine timeUp = new BaseSpine("ch2/g184/anim/time.atlas");
				timeUp.setPosition(getWidth() / 2, getHeight() / 2 - 50);
				timeUp.playAnim("in", false, timeUp.animRun("idle", true));
				bg.addActor(timeUp);
				// Same 80-point threshold as a finished board, with the time-up versions of the
				// voices.
				if (getScore()>=80) {
					Ribbon.show(Stage184.this);
					new BaseMusic(Stage184.this,
							"ch2/g184/sound/lvo_success_timeup.mp3")
							.play(getOnFinish());
				}else {
					new BaseMusic(Stage184.this,
							"ch2/g184/sound/lvo_lose_timeup.mp3")
							.play(getOnFinish());
				}
			}
		}
	}

	/**
	 * Score is 12 per pair minus 2 per miss, plus 4 for all eight pairs, floored at 0. Example: 8
	 * pairs and 10 misses give 96 − 20 + 4 = 80, enough for success; 7 pairs and 3 misses give 84
	 * − 6 = 78.
	 */
	public int getScore() {
		int score = rightTime * 12 - wrongTime * 2;
		if (rightTime == 8) {
			score += 4;
		}
		if (score <= 0) {
			score = 0;
		}
		return score;
	}
}
