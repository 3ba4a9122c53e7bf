/*
 * Stand-in for MuPDF's ChoosePDFActivity, named by the file-pick hook only; the stand-in never asks for a pick.
 */
package com.artifex.mupdfdemo;

import android.app.Activity;

/**
 * This is an empty activity with no file list, unlike MuPDF's, which lists documents to choose
 * from.
 */
public class ChoosePDFActivity extends Activity {
}
