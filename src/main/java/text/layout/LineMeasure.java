/*
 * Moves a Compose SlotWriter forward to the group an Anchor marks, keeping the Applier's current
 * node in step. It returns how many nodes precede that group inside its nearest enclosing node.
 * advanceUntil first closes groups until the target lies inside the current parent, and
 * measureTail counts the nodes already passed at that position. measureRange then walks down to
 * the target, entering groups that contain it and skipping the rest; advanceTo and measure only
 * delegate.
 */
package text.layout;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SlotWriter;

public abstract class LineMeasure
{
    public static final void advanceTo(SlotWriter writer, Applier applier, int param)
    {
        advanceUntil(writer, applier, param);
    }

    public static final void advanceUntil(SlotWriter writer, Applier applier, int param)
    {
        // Each pass finishes the current parent: it skips the remaining children, moves the
        // applier up if that parent is a node, then ends the group, repeating until the target
        // lies within the parent.
        while(!writer.indexInParent(param))
        {
            writer.skipToGroupEnd();
            if(writer.isNode(writer.getParent()))
            {
                applier.up();
            }
            writer.endGroup();
        }
    }

    public static final int measure(SlotWriter writer, Anchor anchor, Applier applier)
    {
        return measureRange(writer, anchor, applier);
    }

    public static final int measureRange(SlotWriter writer, Anchor anchor, Applier applier)
    {
        int j = writer.anchorIndex(anchor);
        int k = writer.getCurrentGroup();
        boolean flag;
        if(k < j)
        {
            flag = true;
        }
        else
        {
            flag = false;
        }
        // The anchored group must lie ahead of the writer, or the runtime check fails.
        ComposerKt.runtimeCheck(flag);
        advanceUntil(writer, applier, j);
        int l = measureTail(writer);
        int i = l;
        while(writer.getCurrentGroup() < j)
        {
            // Entering a node moves the applier down into it and restarts the count, since later
            // nodes are its children; a skipped group adds the count that skipGroup returns.
            if(writer.indexInCurrentGroup(j))
            {
                if(writer.isNode())
                {
                    int i1 = writer.getCurrentGroup();
                    applier.down(writer.node(i1));
                    i = 0;
                }
                writer.startGroup();
            }
            else
            {
                i += writer.skipGroup();
            }
        }
        boolean flag1;
        if(writer.getCurrentGroup() == j)
        {
            flag1 = true;
        }
        else
        {
            flag1 = false;
        }
        // The walk must stop exactly on the anchored group.
        ComposerKt.runtimeCheck(flag1);
        return i;
    }

    public static final int measureTail(SlotWriter writer)
    {
        int l = writer.getCurrentGroup();
        int i;
        int k;
        // Walk up to the nearest enclosing node group
        for(k = writer.getParent(); k >= 0 && !writer.isNode(k); k = writer.parent(k))
        {
        }
        i = 0;
        // With no enclosing node, k is -1 and the scan starts at 0. A group that contains the
        // current one is entered, resetting the count if it is a node. Any other group adds 1 if
        // it is a node, else its nodeCount, and is jumped over by its size.
        int j = k + 1;
        while(j < l)
        {
            if(writer.indexInGroup(l, j))
            {
                if(writer.isNode(j))
                {
                    i = 0;
                }
                j++;
            }
            else
            {
                int i1;
                if(writer.isNode(j))
                {
                    i1 = i + 1;
                }
                else
                {
                    i1 = i + writer.nodeCount(j);
                }
                i = i1;
                j += writer.groupSize(j);
            }
        }
        return i;
    }
}
