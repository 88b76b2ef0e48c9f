// Stand-in for the cocos2d-x engine's activity; the engine itself is not rebuilt here.
package org.cocos2dx.lib;

/**
 * Empty body: unlike cocos2d-x's class, it loads no native engine or GL view.
 */
public class Cocos2dxActivity extends android.app.Activity {
}
