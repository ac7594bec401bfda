/*
 * Empty package-private class with no members or behaviour.
 */
package com.branovia.xigua.ui.widget;

class PlaceholderOne {
}
