// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served): how a popup comes in.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation, TranslateFromTop, TranslateFromBottom, TranslateFromLeft, TranslateFromRight
}
