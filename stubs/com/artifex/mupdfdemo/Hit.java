/*
 * Stand-in for MuPDF's Hit: what a tap on a page met.
 */
package com.artifex.mupdfdemo;

public enum Hit {Nothing, Widget, Annotation}
