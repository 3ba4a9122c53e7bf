/*
 * Stand-in for MuPDF's MuPDFAlert (a JavaScript alert of the document). The stand-in runs no JavaScript, so none is raised.
 */
package com.artifex.mupdfdemo;

/**
 * This class has none of MuPDF's alert fields, such as the title, the message and the button
 * choice.
 */
public class MuPDFAlert {
}
