package util;

import app.graphics.ItemFactory;

/**
 * TileLists is the name the seed lists of HomeSeedData and GridLayoutVariant use for
 * {@link ItemFactory}: it adds nothing of its own.
 */
public abstract class TileLists extends ItemFactory {
}
