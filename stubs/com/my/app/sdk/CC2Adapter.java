package com.my.app.sdk;

import java.util.UUID;

import unnamed.SessionHolder;

/**
 * Stand-in for the game's sign-in service, which is not rebuilt here: the login completes at once
 * and signs a new stand-in user in to {@link SessionHolder}.
 */
public class CC2Adapter {

    public static void wxLoginAction() {
        SessionHolder.getInstance().setUser("wx-" + UUID.randomUUID());
    }
}
