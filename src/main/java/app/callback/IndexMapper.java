/*
 * Maps a current integer index to another index for callers.
 */
package app.callback;

public interface IndexMapper {
    int mapIndex(int currentIndex);
}
