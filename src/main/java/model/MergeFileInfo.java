/*
 * Plain mutable holder with no checks; path stays null until it is assigned.
 */
package model;

/**
 * One input of a merge: the path of the PDF whose pages are appended.
 */
public class MergeFileInfo {
    public String path;
}
