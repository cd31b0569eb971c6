package com.bradetia.game.MainScreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.bradetia.game.BradeTia;

public class Hud implements Disposable {
    public static Integer linehakki = 12;
    public static Integer tophakki = 12;
    public Stage stage;
    private Viewport viewport;
    private Label countdownLabel;
    private static Label scoreLabel;
    private static Label timeLebel;
    private static Label levelLebel;
    private static Label worldLebel;
    private static Label falliangdownLabel;
    private static Label Fpslabel;
    private static Label FPSsayac;
    public static Integer FPS;
    public static float alert;
    private static float choose = 0;
    private static boolean bolchoose = true;
    public static boolean fpscontrol = false;
    private static boolean lock = true;

    public Hud() {
        FPS = 60;
        viewport = new FitViewport(320, 480, new OrthographicCamera());
        stage = new Stage(viewport, BradeTia.spriteBatch);
        Table table = new Table();
        table.top();
        table.setFillParent(true);
        countdownLabel = new Label("", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        scoreLabel = new Label(String.format("%01d", tophakki), new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        timeLebel = new Label("RETRY", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        levelLebel = new Label(String.format("%01d", linehakki), new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        worldLebel = new Label( "Line", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        falliangdownLabel = new Label("Ball", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        Fpslabel = new Label("FPS", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
        FPSsayac = new Label(String.format("%01d", FPS), new Label.LabelStyle(new BitmapFont(), Color.WHITE));

        table.add(falliangdownLabel).expandX().padTop(0);
        table.add(worldLebel).expandX().padTop(0);
        table.add(timeLebel).expandX().padTop(0);
        table.row();
        table.add(scoreLabel).expandX().padTop(0);
        table.add(levelLebel).expandX().padTop(0);
        table.add(countdownLabel).expandX().padTop(0);
        table.row();
        table.add(Fpslabel).expandX().padTop(5);
        table.row();
        table.add(FPSsayac).expandX().padTop(0);


        stage.addActor(table);
    }




    public static void update(){

        scoreLabel.setText(String.format("%01d", tophakki));
        levelLebel.setText(String . format ("%01d", linehakki));
        if (fpscontrol){
            FPSsayac.setVisible(true);
            Fpslabel.setVisible(true);
            if (FPS >= 50) {
                Fpslabel.setColor(Color.WHITE);
                FPSsayac.setColor(Color.WHITE);
            }
            if (FPS >= 30 && FPS <  50) {
                Fpslabel.setColor(Color.ORANGE);
                FPSsayac.setColor(Color.ORANGE);
            }
            if (FPS < 30){
                Fpslabel.setColor(Color.RED);
                FPSsayac.setColor(Color.RED);
            }
            FPSsayac.setText(String . format ("%01d", FPS));
        } else {
            FPSsayac.setVisible(false);
            Fpslabel.setVisible(false);
        }

        if (InputProc.balllinechoose == 1){
            scoreLabel.setColor(Color.ORANGE);
            falliangdownLabel.setColor(Color.ORANGE);
            worldLebel.setColor(Color.WHITE);
            levelLebel.setColor(Color.WHITE);
        } else if (InputProc.balllinechoose == 2){
            scoreLabel.setColor(Color.WHITE);
            falliangdownLabel.setColor(Color.WHITE);
            worldLebel.setColor(Color.ORANGE);
            levelLebel.setColor(Color.ORANGE);
        }
        else {
            scoreLabel.setColor(1,1,1, alert);
            falliangdownLabel.setColor(1,1,1, alert);
            worldLebel.setColor(1,1,1, alert);
            levelLebel.setColor(1,1,1, alert);
            falliangdownLabel.setFontScale(alert + 0.1f);
            worldLebel.setFontScale(alert + 0.1f);
            levelLebel.setFontScale(alert + 0.1f);
            scoreLabel.setFontScale(alert + 0.1f);
        }
        if (InputProc.balllinechoose == 1 || InputProc.balllinechoose == 2){
            falliangdownLabel.setFontScale(1f);
            worldLebel.setFontScale(1f);
            levelLebel.setFontScale(1f);
            scoreLabel.setFontScale(1f);

        }

        alertime();
    }

    public static void alertime(){
        if (alert >= 1) {
            lock = false;
        }
        else if (alert <= 0){
            lock = true;
        }

        if (lock){
            alert += 0.05f;
        } else if (!lock){
            alert -= 0.05f;
        }
    }


    @Override
    public void dispose() {
        stage.dispose();
        for (Label label : new Label[]{countdownLabel, scoreLabel, timeLebel, levelLebel, worldLebel, falliangdownLabel, Fpslabel, FPSsayac}) {
            label.getStyle().font.dispose();
        }
    }
}
