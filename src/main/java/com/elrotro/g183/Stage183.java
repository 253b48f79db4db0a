/*
 * Runs a timed matching round on a 4x4 grid: the player taps two tiles of the current fruit whose
 * counts add up to five, and each match reveals the two picture pieces beneath them. asyncLoad
 * builds every actor and shuffles the sixteen tiles. show then plays the intro voices while a demo
 * pair is matched automatically, and input opens only when the begin voice ends. The click
 * listener judges each pair and calls wrongOperation on a miss, while act drives updateTime every
 * frame to count the clock down. The round ends at eight matches, the demo included, or when the
 * clock reaches zero, and getScore picks the closing voice.
 */
package com.elrotro.g183;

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

public class Stage183 extends BaseStage {
	private BaseGroup bg;
	private BaseImage bg1;
	private BaseSpine animal;
	private Actor board;
	private BaseGroup target;
	private BaseSpine cbk;
	/**
	 * targetFruit and targetNum are children of target and are swapped from the blueberry to the
	 * apple images at the fourth match.
	 */
	private BaseImage targetFruit, targetNum;
	
	private BaseGroup timeBank;
	private BaseImage hundred, ten, one;
	private TimeListener timeListener;
	private BaseSound sound;
	private SpineGroup bigPic;
	/**
	 * piece[i] is the picture piece at the same grid cell as pic.get(i); it starts squashed to
	 * zero width and is scaled open when that tile is matched.
	 */
	private BaseImage[] piece;
	/**
	 * bk1 marks the current selection and the first demo tile; bk2 is used only for the second
	 * demo tile.
	 */
	private BaseSpine bk1, bk2;
	private CCParticleActor ccBk1, ccBk2, ccCbk;
	/**
	 * First tile of the pair being built, or null while no tile is selected.
	 */
	private Picture lastPic;
	private Array<Picture> pic = new Array<Picture>(16);
	private String[] path1, path2;
	private GameBar bar;
	/**
	 * rightTime counts matched pairs including the demo pair, wrongTime counts every wrong tap,
	 * and currentWrongTime counts wrong taps since the last match or hint; it triggers a hint at
	 * three.
	 */
	private int rightTime = 0, wrongTime = 0, currentWrongTime = 0;
	/**
	 * Seconds left on the clock, drawn as three digits by hundred, ten and one.
	 */
	private int time = 120;
	/**
	 * Grid indexes of the demo pair; they stay -1 until the delayed step in show finds them.
	 */
	private int which1 = -1, which2 = -1;
	/**
	 * Fruit name the player must match; a tap on a tile whose name differs is a wrong tap.
	 */
	private String currentGame = "blueberry";
	/**
	 * isStart gates the countdown; is20 makes the last-twenty-seconds warning start only once.
	 */
	private boolean isStart = false, is20 = false;
	/**
	 * Accumulates frame time until a full second has passed.
	 */
	private float deltaTime = 0;
	private BaseMusic introduce, begin;
	
	/**
	 * Digit images indexed by value, so numPath[d] draws the digit d.
	 */
	private String[] numPath = new String[]{
		"ch1/g183/img/num/num0.png",
		"ch1/g183/img/num/num1.png",
		"ch1/g183/img/num/num2.png",
		"ch1/g183/img/num/num3.png",
		"ch1/g183/img/num/num4.png",
		"ch1/g183/img/num/num5.png",
		"ch1/g183/img/num/num6.png",
		"ch1/g183/img/num/num7.png",
		"ch1/g183/img/num/num8.png",
		"ch1/g183/img/num/num9.png",
	};
	
	private ClickListener click = new ClickListener(){
		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Only the first pointer is handled, so a second finger cannot select or pair tiles.
			if(event.getPointer()>0) return;
			sound.play("click", false);
			// Any tap resets the idle timer; every branch below restarts it except the one that
			// makes the eighth match.
			timeListener.reset();
			final Picture temp = (Picture) event.getListenerActor();
			if(temp.getName().equals(currentGame)) {
				// No tile is pending, so this tap selects the first tile and places the highlight
				// and its particles on the tile's centre.
				if(lastPic == null) {
					timeListener.reStart();
					lastPic = temp;
					temp.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
					bk1.setPosition(temp.getX(Align.center), temp.getY(Align.center));
					bk1.playAnim("idle", true);
					bg.addActor(bk1);
					ccBk1.setPosition(temp.getX(Align.center), temp.getY(Align.center));
					bg.addActor(ccBk1);
				} else {
					// lastPic is cleared before judging so that every outcome (right, wrong or
					// deselect) starts the next pair fresh.
					final Picture tempLastPic = lastPic;
					lastPic = null;
					if(tempLastPic != temp) {
						sound.stop("prompt");
						bk1.remove();
						ccBk1.remove();
						// Counts run from 1 to 4, so the only pairs that pass are 1 with 4 and 2
						// with 3; for example 2 + 2 gives 4 and is wrong.
						if(tempLastPic.getNum() + temp.getNum() == 5) {
							// Stopping before playing restarts the right sound if it is still
							// playing from an earlier match.
							sound.stop("right");
							sound.play("right", false);
							rightTime++;
							bar.addTimes(true);
							currentWrongTime = 0;
							animal.playAnim("right" + MathUtils.random(1), false, animal.animRun("idle", true));
							cbk.playAnim("right", false, cbk.animRun("right", false, new Runnable() {
								@Override
								public void run() {
									cbk.playAnim("idle", false);
									ccCbk.remove();
								}
							}));
							bg.addActor(ccCbk);
							// Both tiles are disabled at once, so they cannot be tapped while they
							// shrink and the hint search in wrongOperation skips them.
							tempLastPic.setTouchable(Touchable.disabled);
							temp.setTouchable(Touchable.disabled);
							temp.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
							CCParticleActor star1 = new CCParticleActor("ch1/g183/anim/yes.plist");
							star1.setPosition(temp.getX(Align.center), temp.getY(Align.center));
							star1.setAutoRemoveOnFinish(true);
							bg.addActor(star1);
							CCParticleActor star2 = new CCParticleActor("ch1/g183/anim/yes.plist");
							star2.setPosition(temp.getX(Align.center), temp.getY(Align.center));
							star2.setAutoRemoveOnFinish(true);
							bg.addActor(star2);
							// After half a second both tiles collapse to zero width over 0.2 s,
							// and the pieces at their indexes open after that same 0.2 s delay.
							bg.addAction(Actions.delay(0.5f, Actions.run(new Runnable() {
								@Override
								public void run() {
									tempLastPic.addAction(Actions.scaleTo(0, 1, 0.2f));
									temp.addAction(Actions.scaleTo(0, 1, 0.2f));
									int i;
									// pic and piece share indexes because both were laid out with
									// the same cell formula, so the index found here names the
									// piece under the tile.
									for(i=0;i<pic.size;i++) {
										if(pic.get(i) == temp) {
											piece[i].addAction(Actions.delay(0.2f, Actions.scaleTo(1, 1, 0.2f)));
											break;
										}
									}
									for(i=0;i<pic.size;i++) {
										if(pic.get(i) == tempLastPic) {
											piece[i].addAction(Actions.delay(0.2f, Actions.scaleTo(1, 1, 0.2f)));
											break;
										}
									}
								}
							})));
							// Eight matches is the full set: four blueberry pairs, the demo pair
							// among them, and four apple pairs.
							if(rightTime == 8) {
								// Clearing isStart stops the clock, so updateTime cannot also run
								// the time-up ending.
								isStart = false;
								sound.stop("hurry");
								timeBank.clearActions();
								for(int i=0;i<pic.size;i++) {
									pic.get(i).setTouchable(Touchable.disabled);
								}
								board.setTouchable(Touchable.disabled);
								// After one second the whole picture replaces the grid; two
								// seconds later the closing voice is chosen by score, and
								// getOnFinish is passed to its play call.
								bg.addAction(Actions.delay(1, Actions.run(new Runnable() {
									@Override
									public void run() {
										bg.addActor(bigPic);
										bigPic.playAnim("idle", true, bigPic.animRun("idle", false));
										CCParticleActor ccPic = new CCParticleActor("ch1/g183/anim/star.plist");
										ccPic.setPosition(bigPic.getX(Align.center), bigPic.getY(Align.center));
										bg.addActor(ccPic);
										bg.addAction(Actions.delay(2, Actions.run(new Runnable() {
											@Override
											public void run() {
												// A score of 80 needs at least seven matches, since
												// six give only 72; see getScore.
												if(getScore()>=80) {
													Ribbon.show(Stage183.this);
													new BaseMusic(Stage183.this, "ch1/g183/sound/lvo_success.mp3").play(getOnFinish());
												} else {
													new BaseMusic(Stage183.this, "ch1/g183/sound/lvo_lose.mp3").play(getOnFinish());
												}
											}
										})));
									}
								})));
							} else {
								timeListener.reStart();
							}
							// The fourth match finishes the blueberries (three by the player plus
							// the demo pair), so the target shrinks and fades out, swaps to the
							// apple images, then pops back in.
							if(rightTime == 4){
								currentGame = "apple";
								target.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0.5f, 0.5f, 0.2f), Actions.fadeOut(0.2f)), Actions.run(new Runnable() {
									@Override
									public void run() {
										targetFruit.setDrawable("ch1/g183/img/apple.png");
										targetNum.setDrawable("ch1/g183/img/apple_five.png");
										Base.setPosInt(targetFruit, 50, target.getHeight()/2, Align.left);
										Base.setPosInt(targetNum, 300, target.getHeight()/2, Align.right);
									}
								}), Actions.parallel(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1, 1, 0.1f)), Actions.fadeIn(0.2f))));
							}
						} else {
							// Counts that do not add up to five are a wrong tap; the pending
							// selection was already cleared above.
							wrongOperation(temp);
						}
					} else {
						// Tapping the selected tile again deselects it without any penalty.
						timeListener.reStart();
						bk1.remove();
						ccBk1.remove();
					}
				}
			} else {
				// A tile of the other fruit is wrong even when it is the first tap of a pair.
				wrongOperation(temp);
			}
		}
	};
	
	/**
	 * A tap on the board calls the timer's timeUp directly, which restarts the idle timer, plays
	 * the prompt voice and pulses the target; it then restarts the timer and plays the prompt
	 * voice again.
	 */
	private ClickListener prompt = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if(event.getPointer()>0) return;
			sound.play("click", false);
			timeListener.timeUp();
			timeListener.reStart();
			sound.play("prompt", false);
		}
	};
	
	@Override
	public void act(float delta) {
		// Stage actors act first, then the countdown advances by the same frame time.
		super.act(delta);
		updateTime(delta);
	}
	
	/**
	 * Splits the picture texture into 129-pixel squares, one per grid cell, where tiles[row][col]
	 * counts rows from the top of the image; it is fetched from Resource while the stage is
	 * constructed, before asyncLoad runs.
	 */
	private TextureRegion[][] tiles = TextureRegion.split((Texture) Resource.getResource().get("ch1/g183/img/dog.png"), 129, 129);
	
	/**
	 * Leaves a short particle trail wherever the finger touches or drags on the background.
	 */
	private InputListener drag = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Other pointers are ignored, and returning true for the first is what lets scene2d
			// deliver touchDragged to this listener.
			if(pointer > 0) {
				return false;
			}
			// The touch point is converted from the listener actor's coordinates to stage
			// coordinates before the particles are placed in bg.
			Vector2 v = event.getListenerActor().localToStageCoordinates(new Vector2(x, y));
			CCParticleActor tempDrag = new CCParticleActor("ch1/g183/anim/drag.plist");
			tempDrag.setAutoRemoveOnFinish(true);
			tempDrag.set_duration(0.2f);
			tempDrag.setPosition(v.x, v.y);
			bg.addActor(tempDrag);
			return true;
		}
		
		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			Vector2 v = event.getListenerActor().localToStageCoordinates(new Vector2(x, y));
			CCParticleActor tempDrag = new CCParticleActor("ch1/g183/anim/drag.plist");
			tempDrag.setAutoRemoveOnFinish(true);
			tempDrag.set_duration(0.2f);
			tempDrag.setPosition(v.x, v.y);
			bg.addActor(tempDrag);
		}
	};
	
	public Stage183(String name) {
		super(name);
	}

	@Override
	public void asyncLoad() {
		// Builds the whole scene before show runs; the adding order sets drawing order, and the
		// two toBack calls leave bg1 behind the dog and the dog behind everything else in bg.
		sound = new BaseSound(this, 0.5f);
		
		sound.add("prompt", "ch1/g183/sound/svo_prompt.mp3", 1, 4);
		sound.add("praise", "ch1/g183/sound/svo_praise.mp3", 1, 5);
		sound.add("encourage", "ch1/g183/sound/svo_encourage.mp3", 1, 5);
		sound.add("right", "ch1/g183/sound/sfx_right.mp3");
		sound.add("wrong", "ch1/g183/sound/sfx_wrong.mp3", 1, 1);
		sound.add("click", "ch1/g183/sound/sfx_click.mp3");
		sound.add("time1", "ch1/g183/sound/sfx_daojishi1.mp3");
		sound.add("time2", "ch1/g183/sound/sfx_daojishi1_1.mp3");
		sound.add("hurry", "ch1/g183/sound/sfx_diaoshu20miao.mp3");
		sound.add("timeup", "ch1/g183/sound/svo_timeUp.mp3");
		
		// Idle timer: when it fires it restarts itself, plays the prompt voice and, after half a
		// second, pulses the target twice.
		timeListener = new TimeListener(8) {
			@Override
			public void timeUp() {
				timeListener.reStart();
				sound.play("prompt", false);
				target.addAction(Actions.delay(0.5f, Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1, 1, 0.1f))));
			}
		};
		addActor(timeListener);
		
		bg = new BaseGroup("ch1/g183/img/bg1.png");
		bg.setPosition(0, 0);
		addActor(bg);
		
		bar = new GameBar(this, 0, 8);
		addActor(bar);
		
		bg.addListener(drag);
		
		animal = new BaseSpine("ch1/g183/anim/dog.atlas");
		animal.setPosition(1005, 0);
		animal.playAnim("idle", true);
		bg.addActor(animal);
		animal.toBack();
		
		bg1 = new BaseImage("ch1/g183/img/bg1_1.png");
		bg1.setPosition(0, 0);
		bg.addActor(bg1);
		bg1.toBack();
		
		// Invisible hit area that only carries the prompt listener; it stays disabled until the
		// begin voice ends.
		board = new Actor();
		board.setSize(392, 330);
		board.setPosition(866, 53);
		board.setTouchable(Touchable.disabled);
		bg.addActor(board);
		board.addListener(prompt);
		
		cbk = new BaseSpine("ch1/g183/anim/cbk.atlas");
		cbk.setSkin(getGameId());
		cbk.playAnim("idle", false);
		cbk.setPosition(1065, 510);
		bg.addActor(cbk);
		
		target = new BaseGroup();
		target.setSize(350, 120);
		target.setOrigin(Align.center);
		target.setScale(0.5f);
		// Starts transparent and at half size; show pops it in after one second.
		target.setColor(1, 1, 1, 0);
		bg.addActor(target);
		
		// Ties target to the bone named bone2 in cbk's skeleton.
		target.addAction(BoneBindAction.create(cbk.getSkeleton().findBone("bone2"), cbk.getParent(), Align.center, true));
		
		targetFruit = new BaseImage("ch1/g183/img/blueberry.png");
		Base.setPosInt(targetFruit, 50, target.getHeight()/2, Align.left);
		target.addActor(targetFruit);
		
		targetNum = new BaseImage("ch1/g183/img/blueberry_five.png");
		Base.setPosInt(targetNum, 300, target.getHeight()/2, Align.right);
		target.addActor(targetNum);
		
		
		bigPic = new SpineGroup("ch1/g183/anim/zhaopian.atlas");
		bigPic.getSpine().setSkin(getGameId());
		bigPic.setSizeToSpine();
		bigPic.setPosition(182, 98);
		
		piece = new BaseImage[16];
		
		// Cell i sits at column i%4 and at row i/4 counted upward from y 98, while its image comes
		// from row 3 - i/4 because stage y grows upward; for i = 5 the piece is tiles[2][1] at
		// (311, 227).
		for(int i=0;i<piece.length;i++) {
			piece[i] = new BaseImage(tiles[3 - i/4][i%4]);
			piece[i].setPosition(i%4*129 + 182, i/4*129 + 98);
			piece[i].setScale(0, 1);
			piece[i].setOrigin(Align.center);
			bg.addActor(piece[i]);
		}
		
		path1 = new String[]{"ch1/g183/img/blueberry_one.png", "ch1/g183/img/blueberry_two.png", "ch1/g183/img/blueberry_three.png", "ch1/g183/img/blueberry_four.png"};
		path2 = new String[]{"ch1/g183/img/apple_one.png", "ch1/g183/img/apple_two.png", "ch1/g183/img/apple_three.png", "ch1/g183/img/apple_four.png"};
		
		// Indexes 0 to 7 give two blueberry tiles of each count from 1 to 4, and indexes 8 to 15
		// do the same for apples, so each fruit holds two 1-4 pairs and two 2-3 pairs.
		for(int i=0;i<16;i++) {
			if(i<8){
				pic.add(new Picture(path1[i%4], "blueberry", i%4+1));
			} else {
				pic.add(new Picture(path2[i%4], "apple", i%4+1));
			}
		}
		// Shuffling before layout puts the tiles at random cells, while the pieces keep their
		// fixed cells.
		pic.shuffle();
		
		for(int i=0;i<pic.size;i++) {
			pic.get(i).setOrigin(Align.center);
			pic.get(i).setPosition(i%4*129 + 182, i/4*129 + 98);
			// All tiles stay disabled until the begin voice has ended.
			pic.get(i).setTouchable(Touchable.disabled);
			bg.addActor(pic.get(i));
			pic.get(i).addListener(click);
		}
		
		bk1 = new BaseSpine("ch1/g183/anim/bk.atlas");
		bk2 = new BaseSpine("ch1/g183/anim/bk.atlas");
		ccBk1 = new CCParticleActor("ch1/g183/anim/cc_bk.plist");
		ccBk2 = new CCParticleActor("ch1/g183/anim/cc_bk.plist");
		ccCbk = new CCParticleActor("ch1/g183/anim/cc_cbk.plist");
		ccCbk.setPosition(cbk.getX(), cbk.getY());
		
		timeBank = new BaseGroup();
		timeBank.setSize(80, 28);
		timeBank.setOrigin(Align.center);
		timeBank.setPosition(1025, 682);
		bg.addActor(timeBank);
		// For time = 120 the digits read 1, 2 and 0.
		hundred = new BaseImage(numPath[time/100]);
		ten = new BaseImage(numPath[time%100/10]);
		one = new BaseImage(numPath[time%10]);
		Base.setPosInt(hundred, 0, 0, Align.center);
		Base.setPosInt(ten, 40, 0, Align.center);
		Base.setPosInt(one, 80, 0, Align.center);
		timeBank.addActor(hundred);
		timeBank.addActor(ten);
		timeBank.addActor(one);
	}

	@Override
	public void show() {
		// Two chains run side by side: the intro and begin voices, after which input opens, and a
		// timed demo that starts one second in.
		playBgm("ch1/g183/sound/bgm_ch1.mp3");
		
		introduce = new BaseMusic(this, "ch1/g183/sound/lvo_introduce.mp3");
		introduce.play(new Runnable() {
			@Override
			public void run() {
				begin = new BaseMusic(Stage183.this, "ch1/g183/sound/lvo_begin.mp3");
				begin.play(new Runnable() {
					@Override
					public void run() {
						isStart = true;
						timeListener.reStart();
						for(int i=0;i<pic.size;i++) {
							pic.get(i).setTouchable(Touchable.enabled);
						}
						board.setTouchable(Touchable.enabled);
						// The demo tiles are disabled again because the demo already matched them;
						// which1 and which2 are set by the demo step one second into show, so this
						// relies on the two voices lasting longer than that.
						pic.get(which1).setTouchable(Touchable.disabled);
						pic.get(which2).setTouchable(Touchable.disabled);
					}
				});
			}
		});
		
		bg.addAction(Actions.delay(1, Actions.run(new Runnable() {
			@Override
			public void run() {
				target.addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1, 1, 0.1f), Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1, 1, 0.1f)), Actions.fadeIn(0.2f)));
				for(int i=0;i<pic.size;i++) {
					// The demo pair is the first 2 and the first 3 of the starting fruit in
					// shuffled order, a valid pair that each fruit holds.
					if(pic.get(i).getName().equals(currentGame) && pic.get(i).getNum() == 2) {
						which1 = i;
						break;
					}
				}
				for(int i=0;i<pic.size;i++) {
					if(pic.get(i).getName().equals(currentGame) && pic.get(i).getNum() == 3) {
						which2 = i;
						break;
					}
				}
				final Prompt p1 = new Prompt(Prompt.PromptType.click, new Vector2(pic.get(which1).getX(Align.center), pic.get(which1).getY(Align.center)));
				final Prompt p2 = new Prompt(Prompt.PromptType.click, new Vector2(pic.get(which2).getX(Align.center), pic.get(which2).getY(Align.center)));
				// From this step on, the first highlight appears at 2.5 s, the second at 3.5 s,
				// the hand prompts at 5 s, and the pair is matched at 7 s.
				bg.addAction(Actions.delay(2.5f, Actions.run(new Runnable() {
					@Override
					public void run() {
						ccBk1.setPosition(pic.get(which1).getX(Align.center), pic.get(which1).getY(Align.center));
						bg.addActor(ccBk1);
						bk1.setPosition(pic.get(which1).getX(Align.center), pic.get(which1).getY(Align.center));
						bk1.playAnim("idle", true);
						bg.addActor(bk1);
					}
				})));
				bg.addAction(Actions.delay(3.5f, Actions.run(new Runnable() {
					@Override
					public void run() {
						ccBk2.setPosition(pic.get(which2).getX(Align.center), pic.get(which2).getY(Align.center));
						bg.addActor(ccBk2);
						bk2.setPosition(pic.get(which2).getX(Align.center), pic.get(which2).getY(Align.center));
						bk2.playAnim("idle", true);
						bg.addActor(bk2);
					}
				})));
				bg.addAction(Actions.delay(5, Actions.run(new Runnable() {
					@Override
					public void run() {
						bg.addActor(p1);
						bg.addActor(p2);
					}
				})));
				bg.addAction(Actions.delay(7, Actions.run(new Runnable() {
					@Override
					public void run() {
						bk1.remove();
						ccBk1.remove();
						bk2.remove();
						ccBk2.remove();
						// The demo match counts as a real one for rightTime, the bar and the
						// score, so the player needs only three more blueberry pairs.
						rightTime++;
						bar.addTimes(true);
						sound.play("right", false);
						CCParticleActor star1 = new CCParticleActor("ch1/g183/anim/yes.plist");
						star1.setPosition(pic.get(which1).getX(Align.center), pic.get(which1).getY(Align.center));
						star1.setAutoRemoveOnFinish(true);
						bg.addActor(star1);
						CCParticleActor star2 = new CCParticleActor("ch1/g183/anim/yes.plist");
						star2.setPosition(pic.get(which2).getX(Align.center), pic.get(which2).getY(Align.center));
						star2.setAutoRemoveOnFinish(true);
						bg.addActor(star2);
						pic.get(which1).addAction(Actions.scaleTo(0, 1, 0.2f));
						pic.get(which2).addAction(Actions.scaleTo(0, 1, 0.2f));
						piece[which1].addAction(Actions.delay(0.2f, Actions.scaleTo(1, 1, 0.2f)));
						piece[which2].addAction(Actions.delay(0.2f, Actions.scaleTo(1, 1, 0.2f)));
						cbk.playAnim("right", false, cbk.animRun("right", false, new Runnable() {
							@Override
							public void run() {
								cbk.playAnim("idle", false);
								ccCbk.remove();
							}
						}));
						bg.addActor(ccCbk);
					}
				})));
			}
		})));
	}

	private void wrongOperation(Picture temp) {
		// Above five seconds a wrong tap costs four seconds plus the immediate tick; at five or
		// less the clock drops to 1 and the next tick reaches 0, so a wrong tap at 5 ends the
		// round.
		if(time>5) {
			time-=4;
			// Setting deltaTime to 1 makes the next updateTime tick at once, so the display
			// refreshes and one more second is taken. A wrong tap at 60 therefore shows 55.
			deltaTime = 1;
		} else {
			time = 1;
			deltaTime = 1;
		}
		sound.play("wrong", false);
		timeListener.reStart();
		// Any pending selection is dropped, so the player starts the pair again.
		lastPic = null;
		bk1.remove();
		ccBk1.remove();
		wrongTime++;
		currentWrongTime++;
		// Three wrong taps in a row show hand prompts on a valid pair.
		if(currentWrongTime == 3) {
			currentWrongTime = 0;
			// These locals shadow the demo fields of the same names.
			int which1 = -1, which2 = -1;
			int num = 0;
			for(int i=0;i<pic.size;i++) {
				// Matched and demo tiles are disabled, so the first enabled tile of the current
				// fruit is still in play.
				if(pic.get(i).getName().equals(currentGame) && pic.get(i).getTouchable() == Touchable.enabled) {
					which1 = i;
					num = pic.get(i).getNum();
					break;
				}
			}
			for(int i=0;i<pic.size;i++) {
				// A partner is always found: matches remove a 1-4 or 2-3 pair at a time, so the
				// counts left stay balanced, and no tile pairs with itself because 5 is odd.
				if(pic.get(i).getName().equals(currentGame) && pic.get(i).getTouchable() == Touchable.enabled && pic.get(i).getNum() + num == 5) {
					which2 = i;
					break;
				}
			}
			bg.addActor(new Prompt(Prompt.PromptType.click, new Vector2(pic.get(which1).getX(Align.center), pic.get(which1).getY(Align.center))));
			bg.addActor(new Prompt(Prompt.PromptType.click, new Vector2(pic.get(which2).getX(Align.center), pic.get(which2).getY(Align.center))));
		}
		setWrong("ma_sub001");
		sound.play("encourage", false);
		cbk.playAnim("wrong", false, cbk.animRun("idle", false));
		animal.playAnim("wrong" + MathUtils.random(1), false, animal.animRun("idle", true));
		temp.addAction(Actions.sequence(Actions.rotateTo(-10, 0.1f), Actions.rotateTo(10, 0.1f), Actions.rotateTo(-10, 0.1f), Actions.rotateTo(0, 0.1f)));
	}
	
	private void updateTime(float delta) {
		// Ticks once per full second of frame time while isStart is set; deltaTime is zeroed
		// rather than reduced by one, so any leftover time is dropped.
		if(isStart) {
			deltaTime += delta;
			if(deltaTime >= 1) {
				deltaTime = 0;
				time--;
				// Above 20 seconds the normal tick sound plays; from 20 down the second tick sound
				// plays.
				if(time>20) {
					sound.play("time1", false);
				} else {
					sound.play("time2", false);
				}
				// Crossing 20 seconds starts the looping warning sound and the counter pulse only
				// once.
				if(!is20 && time <= 20) {
					is20 = true;
					sound.play("hurry", true);
					// The repeat of 1 inside forever pulses the counter without end, until
					// clearActions on timeout or on the last pair.
					timeBank.addAction(Actions.forever(Actions.repeat(1, Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1, 1, 0.1f)))));
				}
				// For time = 59 the digits read 0, 5 and 9.
				hundred.setDrawable(numPath[time/100]);
				ten.setDrawable(numPath[time%100/10]);
				one.setDrawable(numPath[time%10]);
				Base.setPosInt(hundred, 0, 0, Align.center);
				Base.setPosInt(ten, 40, 0, Align.center);
				Base.setPosInt(one, 80, 0, Align.center);
			}
			// Checked every frame while isStart is set; clearing isStart below makes this ending
			// run once, and the clock never goes below zero.
			if(time == 0) {
				timeListener.reset();
				sound.stop("hurry");
				timeBank.clearActions();
				isStart = false;
				for(int i=0;i<pic.size;i++) {
					pic.get(i).setTouchable(Touchable.disabled);
				}
				board.setTouchable(Touchable.disabled);
				sound.stop("prompt");
				sound.play("timeup", false);
				// A 1x1 image scaled to the stage size serves as a full-screen overlay; Color(0)
				// is fully transparent black, and the overlay then fades to 20% opacity.
				BaseImage black = new BaseImage(1, 1);
				black.setScale(getWidth(), getHeight());
				black.setColor(new Color(0));
				bg.addActor(black);
				black.addAction(Actions.alpha(0.2f, 0.2f));
				BaseSpine timeUp = new BaseSpine("ch1/g183/anim/time.atlas");
				timeUp.setPosition(getWidth()/2, getHeight()/2-50);
				timeUp.playAnim("in", false, timeUp.animRun("idle", true));
				bg.addActor(timeUp);
				// Uses the same 80-point threshold as the ending after eight matches.
				if(getScore()>=80) {
					Ribbon.show(Stage183.this);
					new BaseMusic(Stage183.this, "ch1/g183/sound/lvo_success_timeup.mp3").play(getOnFinish());
				} else {
					new BaseMusic(Stage183.this, "ch1/g183/sound/lvo_lose_timeup.mp3").play(getOnFinish());
				}
			}
		}
	}
	
	public int getScore() {
		// Twelve points per match, minus two per wrong tap, plus four for all eight matches,
		// floored at zero; 8 matches with 3 wrong taps give 96 - 6 + 4 = 94, and 7 matches with 2
		// wrong taps give exactly 80.
		int score = rightTime*12 - wrongTime*2;
		if(rightTime == 8) score += 4;
		if(score<=0) score = 0;
		return score;
	}
}
