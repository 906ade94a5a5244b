/*
 * Compares two objects under an order chosen by the kind fixed at construction; each branch casts
 * both arguments to one type, so an argument of the wrong type throws ClassCastException. The
 * orders include files by ascending modification time, views by top edge, image items newest
 * first, folders by image count descending, strings ignoring case, camera sizes by area descending
 * and download items newest first. Kind 5 defers to the objects' natural ordering.
 */
package app.sort;

import android.hardware.Camera;
import android.view.View;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19.i_2;

import com.bytedance.msdk.base.TTBaseAd;

import download.DownloadItem;
import model.ImageFolder;
import model.ImageItem;
import recommend.RecommendFollowItem;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

// One comparator class serving several sort orders, chosen by kind.
public final class SortComparator implements Comparator {

    public final int kind;

    public SortComparator(int flag) {
        this.kind = flag;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                File file1 = (File) o1;
                File file2 = (File) o2;
                long lastModified1 = file1.lastModified();
                long lastModified2 = file2.lastModified();
                // Ascending modification time, with equal times returning 0; comparisons avoid
                // overflow from subtracting longs.
                return (lastModified1 < lastModified2) ? -1 : ((lastModified1 == lastModified2) ? 0 : 1);
            case 1:
                View t1 = (View) o1;
                View t2 = (View) o2;
                return t1.getTop() - t2.getTop();
            case 2:
                i_2 entry1 = (i_2) o1;
                i_2 entry2 = (i_2) o2;
                int o1Position, o2Position;
                // Orders by l() and falls back to v() only when l() ties; for example, l() of 2
                // against 3 gives -1 whatever v() returns.
                if (entry1.l() == entry2.l()) {
                    o1Position = entry1.v();
                    o2Position = entry2.v();
                } else {
                    o1Position = entry1.l();
                    o2Position = entry2.l();
                }
                return o1Position - o2Position;
            case 3:
                i_2 sav1 = (i_2) o1;
                i_2 sav2 = (i_2) o2;
                // Descending by p(): a larger p() sorts first.
                return (sav1.p() > sav2.p() ? -1 : (sav1.p() < sav2.p() ? 1 : 0));
            case 4:
                TTBaseAd ad1 = (TTBaseAd) o1;
                TTBaseAd ad2 = (TTBaseAd) o2;
                // Higher cpm first; on equal cpm, platform 1 goes first.
                if (!(ad1.getCpm() > ad2.getCpm())) {
                    if (ad1.getCpm() < ad2.getCpm()) {
                        return 1;
                    }
                    // A 0 result comes when cpm is not comparable (NaN) or when both or neither ad
                    // has platform 1; for example, equal cpm 5 with ad1 on platform 1 and ad2 on 2
                    // gives -1, and swapped gives 1.
                    if (ad1.getCpm() != ad2.getCpm() || (ad1.getAdNetworkPlatformId() == 1) == (ad2.getAdNetworkPlatformId() == 1)) {
                        return 0;
                    }
                    if (ad1.getAdNetworkPlatformId() != 1) {
                        return 1;
                    }
                }
                return -1;
            case 5:
                // Both objects must implement Comparable in a compatible way, or the cast or
                // compareTo throws.
                return ((Comparable) o1).compareTo(o2);
            case 6:
                ImageItem imageItem1 = (ImageItem) o1;
                ImageItem imageItem2 = (ImageItem) o2;
                // Newest first: a larger time returns -1.
                return imageItem1.time > imageItem2.time ? -1 : (imageItem1.time < imageItem2.time ? 1 : 0);
            case 7:
                ImageFolder imageFolder1 = (ImageFolder) o1;
                ImageFolder imageFolder2 = (ImageFolder) o2;
                // Folders holding more images come first; equal counts return 0.
                return imageFolder1.images.size() > imageFolder2.images.size() ? -1 : (imageFolder1.images.size() < imageFolder2.images.size() ? 1 : 0);
            case 8:
                RecommendFollowItem item1 = (RecommendFollowItem) o1;
                RecommendFollowItem item2 = (RecommendFollowItem) o2;
                // Lower rank sorts first. On equal rank, lower order goes first;
                // on equal order, key decides.
                if (item1.rank >= item2.rank) {
                    if (item1.rank > item2.rank) {
                        return 1;
                    }
                    if (item1.order >= item2.order) {
                        // For example, rank 2 against 2 and order 1 against 3 returns -1, and if
                        // order also ties the key string decides.
                        return item1.order > item2.order ? 1 : item1.key.compareTo(item2.key);
                    }
                }
                return -1;
            case 9:
                String s1 = (String) o1;
                String s2 = (String) o2;
                // Case-insensitive, so "abc" and "ABC" compare equal.
                return s1.compareToIgnoreCase(s2);
            case 10:
                Camera.Size lhs = (Camera.Size) o1;
                Camera.Size rhs = (Camera.Size) o2;
                // Larger area first: 1920x1080 against 1280x720 returns -1; equal areas return 0.
                return ((rhs.height * rhs.width < lhs.height * lhs.width) ? -1 :
                        ((rhs.height * rhs.width > lhs.height * lhs.width) ? 1 : 0));
            default:
                DownloadItem task1 = (DownloadItem) o1;
                DownloadItem task2 = (DownloadItem) o2;
                Date date1 = new Date(task1.time);
                Date date2 = new Date(task2.time);
                // Comparing date2 against date1 reverses the order so the newest download comes
                // first; equal times give 0.
                return date2.compareTo(date1);
        }
    }
}
