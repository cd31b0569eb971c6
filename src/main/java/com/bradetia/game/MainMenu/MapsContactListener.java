package com.bradetia.game.MainMenu;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.bradetia.game.BradeTia;

/**
 * Starts a level when the touch sensor of MapsInput meets its box on the level map. Edge numbers
 * the boxes through their fixture user data; boxes above gecilenmap are locked and do nothing.
 */
public class MapsContactListener implements ContactListener {

    @Override
    public void beginContact(Contact contact) {
        Object level = contact.getFixtureA().getUserData();
        if (!(level instanceof Integer)) {
            level = contact.getFixtureB().getUserData();
        }
        if (level instanceof Integer && (Integer) level <= BradeTia.gecilenmap) {
            BradeTia.suankimap = (Integer) level;
            BradeTia.createMap.call(BradeTia.suankimap);
        }
    }

    @Override
    public void endContact(Contact contact) {

    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }
}
