package com.cocos.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos engine's activity, which hosts the game's renderer: a plain Activity here.
 */
public class CocosActivity extends Activity {
}
