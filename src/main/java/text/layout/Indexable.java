/*
 * Exposes items by int position and a count taken for an int argument.
 */
package text.layout;

public interface Indexable
{
    public abstract int getCount(int i);

    public abstract Object getItem(int i);
}
