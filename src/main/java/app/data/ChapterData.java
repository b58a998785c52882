package app.data;

import java.util.List;

/**
 * The book index: parallel lists of each book's id, title and chapter count.
 */
public class ChapterData {
    public List<Integer> chapterIds;
    public List<String> chapterNames;
    public List<Integer> chapterNums;
}
