/*
 * Rates the device with a tier number from 2008 to 2016, or -1 when no signal can be read, using
 * total memory, core count and maximum CPU frequency from DeviceInfo. getTier computes the rating
 * once through tierFromRam and caches it in a shared static. tierFromRam buckets memory and
 * refines some buckets by core count or frequency. When memory reads exactly -1, it falls back to
 * medianTier, which combines the per-signal tiers; each per-signal method returns -1 for a reading
 * it cannot use, and addIfKnown drops those.
 */
package device.tier;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

public abstract class DeviceTier
{
    /**
     * Written once inside the lock in getTier; it is volatile so that threads reading it without
     * the lock see the fully set value.
     */
    public static volatile Integer cachedTier;

    public static void addIfKnown(ArrayList list, int i)
    {
        if(i != -1)
        {
            list.add(Integer.valueOf(i));
        }
    }

    public static int getTier(Context context)
    {
        if(cachedTier == null)
        {
            synchronized(DeviceTier.class)
            {
                // Checked again under the lock so that two threads which both saw null compute the
                // tier only once.
                if(cachedTier == null)
                {
                    cachedTier = Integer.valueOf(tierFromRam(context));
                }
            }
        }
        return cachedTier.intValue();
    }

    // Median of the tiers that could be determined, or -1 if none
    public static int medianTier(Context context)
    {
        ArrayList list = new ArrayList();
        addIfKnown(list, tierFromCoreCount());
        addIfKnown(list, tierFromCpuFreq());
        addIfKnown(list, ramTier(context));
        if(list.isEmpty())
        {
            return -1;
        }
        Collections.sort(list);
        // An odd count takes the middle value; an even count takes the lower middle plus half the
        // gap, truncated. For example, 2011 and 2012 with memory unknown give 2011 + 1/2 = 2011,
        // and 2008, 2011, 2012 give 2011.
        if((list.size() & 1) == 1)
        {
            return ((Integer)list.get(list.size() / 2)).intValue();
        } else
        {
            int i = list.size() / 2;
            return ((Integer)list.get(i - 1)).intValue() + (((Integer)list.get(i)).intValue() - ((Integer)list.get(i - 1)).intValue()) / 2;
        }
    }

    public static int ramTier(Context context)
    {
        long l = DeviceInfo.totalMemory(context);
        if(l <= 0L)
        {
            return -1;
        }
        if(l <= 0xc000000L)
        {
            return 2008;
        }
        if(l <= 0x12200000L)
        {
            return 2009;
        }
        if(l <= 0x20000000L)
        {
            return 2010;
        }
        if(l <= 0x40000000L)
        {
            return 2011;
        }
        if(l <= 0x60000000L)
        {
            return 2012;
        }
        return l > 0x80000000L ? 2014 : 2013;
    }

    public static int tierFromCoreCount()
    {
        int i = DeviceInfo.coreCount();
        if(i < 1)
        {
            return -1;
        }
        if(i == 1)
        {
            return 2008;
        }
        // For example, 2 or 3 cores give 2011, and 4 or more give 2012.
        return i > 3 ? 2012 : 2011;
    }

    public static int tierFromCpuFreq()
    {
        long l = DeviceInfo.maxCpuFrequency();
        // Only exactly -1 counts as unknown; any other negative reading falls into the lowest
        // bucket, 2008.
        if(l == -1L)
        {
            return -1;
        }
        if(l <= 528000L)
        {
            return 2008;
        }
        if(l <= 620000L)
        {
            return 2009;
        }
        if(l <= 1020000L)
        {
            return 2010;
        }
        if(l <= 1220000L)
        {
            return 2011;
        }
        if(l <= 1520000L)
        {
            return 2012;
        }
        return l > 2020000L ? 2014 : 2013;
    }

    public static int tierFromRam(Context context)
    {
        long l = DeviceInfo.totalMemory(context);
        // Only -1 triggers the fallback; zero or another negative reading lands in the first
        // branch and yields 2009 or 2010 depending on core count.
        if(l == -1L)
        {
            return medianTier(context);
        }
        if(l <= 0x30000000L)
        {
            int i;
            if(DeviceInfo.coreCount() > 1)
            {
                i = 2010;
            } else
            {
                i = 2009;
            }
            return i;
        }
        if(l <= 0x40000000L)
        {
            int j;
            // 0x13d620 is 1300000 and 0x1b7740 below is 1800000, on the same scale as the
            // thresholds in tierFromCpuFreq.
            if(DeviceInfo.maxCpuFrequency() < 0x13d620L)
            {
                j = 2011;
            } else
            {
                j = 2012;
            }
            return j;
        }
        if(l <= 0x60000000L)
        {
            int k;
            if(DeviceInfo.maxCpuFrequency() >= 0x1b7740L)
            {
                k = 2013;
            } else
            {
                k = 2012;
            }
            return k;
        }
        if(l <= 0x80000000L)
        {
            return 2013;
        }
        if(l <= 0xc0000000L)
        {
            return 2014;
        }
        return l <= 5368709120L ? 2015 : 2016;
    }
}
