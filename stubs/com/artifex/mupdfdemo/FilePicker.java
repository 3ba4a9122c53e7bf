/*
 * Stand-in for MuPDF's FilePicker: the hook through which form widgets ask the host screen to pick a file.
 */
package com.artifex.mupdfdemo;

public abstract class FilePicker {
    public interface FilePickerSupport {
        void performPickFor(FilePicker picker);
    }
}
