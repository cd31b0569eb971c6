/*
 * Acts as the libGDX Game root and keeps shared state in static fields: collision bit flags,
 * renderers, screens, saved progress, music and the ads controller. create loads the images, reads
 * the saved "level" into gecilenmap, builds every screen, shows the entry screen and starts the
 * looping music. After that, add swaps the current screen and shows the banner on every screen
 * except playScreen.
 */
package com.bradetia.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;
import com.bradetia.game.MainMenu.CreateMap;
import com.bradetia.game.MainMenu.EntryScreen;
import com.bradetia.game.MainMenu.Maps;
import com.bradetia.game.MainScreen.PlayScreen;

public class BradeTia extends Game {
	/**
	 * Each flag is its own power of two, so flags can be combined with bitwise OR into masks, for
	 * example GROUND_BIT|COIN_BIT gives 9.
	 */
	public static final short GROUND_BIT =1;
	public static final short MARIO_BIT=2;
	public static final short BRICK_BIT=4;
	public static final short COIN_BIT=8;
	public static final short DESTROYED_BIT=16;
	public static final short OBJECT_BIT=32;
	public static final short ENEMY_BIT=64;
	public static final short ENEMY_HEAD_BIT=128;
	public static final float PPM=100;
	public static int MapControl=0;
	public static SpriteBatch spriteBatch;
	public static ShapeRenderer shapeRenderer;
	/**
	 * After create, this list holds exactly one screen, and add keeps it at one.
	 */
	public static Array<Screen> games;
	public static PlayScreen playScreen;
	public static Maps maps;
	public static EntryScreen entryScreen;
	public static CreateMap createMap;
	public static Preferences prefs;
	public static float camerapos;
	public static int suankimap=0;
	public static int gecilenmap;
	public static Music music;
	public static AdsController adsController;


	/**
	 * The constructor sets the static adsController before libGDX calls create, which already uses
	 * it at the banner call.
	 */
	public BradeTia(AdsController adsController){
		this.adsController=adsController;
	}

	
	@Override
	public void create () {
		ImageLoader.load();
		games=new Array<Screen>();
		prefs = Gdx.app.getPreferences("MyGame");
		// On the first run this stores 0, so the key exists and gecilenmap starts at 0.
		if (!prefs.contains("level")){
			prefs.putInteger("level",0);
		}
		gecilenmap=prefs.getInteger("level");
		spriteBatch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
		maps=new Maps(this);
		playScreen = new PlayScreen(this);
		entryScreen=new EntryScreen(this);
		createMap= new CreateMap(this);
		this.games.add(entryScreen);
		// peek returns the only screen in the list, here entryScreen.
		setScreen(games.peek());
		adsController.showBannerAd();
		music=Gdx.audio.newMusic(Gdx.files.internal("Gentle.mp3"));
		music.play();
		music.setLooping(true);

	}


	/**
	 * Calls pop before add, which needs the list to be non-empty, and create makes sure of that.
	 * Passing playScreen hides the banner, and any other screen shows it.
	 */
	public void add(Screen screen) {
		if (screen!=BradeTia.playScreen)
			adsController.showBannerAd();
        else
            adsController.hideBannerAd();
		games.pop();
		games.add(screen);
		setScreen(games.peek());
	}

	@Override
	public void render () {

		super.render();
	}

	@Override
	public void dispose () {
		// Frees the shared textures, the screens, the batch, the shape renderer and the music, then
		// empties the screen list.
		ImageLoader.dispose();
		this.playScreen.dispose();
		this.maps.dispose();
		this.entryScreen.dispose();
		this.spriteBatch.dispose();
		this.shapeRenderer.dispose();
		music.dispose();
		this.games.clear();
	}
}
