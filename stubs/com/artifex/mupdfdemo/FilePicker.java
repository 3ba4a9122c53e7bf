package com.artifex.mupdfdemo;

/**
 * Stand-in for MuPDF's FilePicker: only the support interface that screens implement.
 */
public class FilePicker {

    public interface FilePickerSupport {
        void performPickFor(FilePicker picker);
    }
}
