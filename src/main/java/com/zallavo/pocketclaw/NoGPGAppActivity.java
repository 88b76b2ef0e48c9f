/*
 * Declares a Cocos2d-x activity that adds nothing to its base class.
 */
package com.zallavo.pocketclaw;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NoGPGAppActivity extends Cocos2dxActivity{
}
