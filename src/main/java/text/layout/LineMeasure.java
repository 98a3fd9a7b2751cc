package text.layout;

import slots.GroupAnchor;
import slots.GroupWriter;
import slots.NodeApplier;
import slots.RuntimeChecks;

public abstract class LineMeasure
{
    public static final void advanceTo(GroupWriter writer, NodeApplier applier, int param)
    {
        advanceUntil(writer, applier, param);
    }

    /**
     * Ends groups until param lies inside the writer's current parent. The applier moves up once
     * per node group closed, so its depth tracks the writer's nesting.
     */
    public static final void advanceUntil(GroupWriter writer, NodeApplier applier, int param)
    {
        while(!writer.isInParent(param))
        {
            // Skips any remaining children so that endGroup closes the whole group.
            writer.skipToGroupEnd();
            if(writer.isNode(writer.parentGroup()))
            {
                applier.up();
            }
            writer.endGroup();
        }
    }

    public static final int measure(GroupWriter writer, GroupAnchor anchor, NodeApplier applier)
    {
        return measureRange(writer, anchor, applier);
    }

    /**
     * Requires the anchor to lie after the current group. Moves the writer onto the anchor's group
     * and returns how many nodes precede it under its nearest node parent. The applier moves down
     * into each node entered.
     */
    public static final int measureRange(GroupWriter writer, GroupAnchor anchor, NodeApplier applier)
    {
        int j = writer.anchorIndex(anchor);
        int k = writer.currentGroup();
        boolean flag;
        if(k < j)
        {
            flag = true;
        }
        else
        {
            flag = false;
        }
        RuntimeChecks.check(flag);
        advanceUntil(writer, applier, j);
        int l = measureTail(writer);
        int i = l;
        while(writer.currentGroup() < j)
        {
            if(writer.isInCurrentGroup(j))
            {
                if(writer.isCurrentNode())
                {
                    int i1 = writer.currentGroup();
                    applier.down(writer.nodeAt(i1));
                    // Entering a node starts a new parent, so counting restarts from zero.
                    i = 0;
                }
                writer.enterGroup();
            }
            else
            {
                // A sibling that does not contain the anchor adds its node count and is passed
                // over.
                i += writer.skipGroup();
            }
        }
        boolean flag1;
        if(writer.currentGroup() == j)
        {
            flag1 = true;
        }
        else
        {
            flag1 = false;
        }
        RuntimeChecks.check(flag1);
        return i;
    }

    /**
     * Counts nodes before the current group, starting from its nearest node ancestor. A group
     * holding the current group is entered, and a node among these resets the count. Any other
     * group adds 1 if it is a node, otherwise its node count.
     */
    public static final int measureTail(GroupWriter writer)
    {
        int l = writer.currentGroup();
        int i;
        int k;
        // Walk up to the nearest enclosing node group
        for(k = writer.parentGroup(); k >= 0 && !writer.isNode(k); k = writer.parentOf(k))
        {
        }
        i = 0;
        // k is -1 when there is no node ancestor, so the scan starts at group 0.
        int j = k + 1;
        while(j < l)
        {
            if(writer.isInsideGroup(l, j))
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
