/*
 * Timeline wrapper that shows the period whose uid equals replacementId as the shared PLACEHOLDER
 * object. It shows the window whose uid equals originalId as WindowInfo.SINGLE_UID.
 * getIndexOfPeriod maps PLACEHOLDER back to replacementId before asking the wrapped timeline, so
 * uids handed out by getPeriod and getUidOfPeriod can be passed back in.
 */
package unnamed;

import java.util.Objects;

public final class ObjectReplacingTimeline extends DelegatingTimeline {
   /**
    * Matched by identity in getIndexOfPeriod, so only this exact object is translated.
    */
   public static final Object PLACEHOLDER = new Object();
   public final Object originalId;
   public final Object replacementId;

   public ObjectReplacingTimeline(Timeline timeline, Object originalId, Object replacementId) {
      super(timeline);
      this.originalId = originalId;
      this.replacementId = replacementId;
   }

   @Override
   public final int getIndexOfPeriod(Object uid) {
      Object lookupUid = uid;
      // If replacementId is null, PLACEHOLDER itself is looked up unchanged.
      if(PLACEHOLDER == uid) {
         lookupUid = this.replacementId;
         if(this.replacementId == null) {
            lookupUid = uid;
         }
      }

      return this.timeline.getIndexOfPeriod(lookupUid);
   }

   @Override
   public final PeriodInfo getPeriod(int index, PeriodInfo period, boolean setIds) {
      this.timeline.getPeriod(index, period, setIds);
      // Rewritten only when setIds is true; otherwise period.uid stays as the wrapped timeline
      // left it.
      if(Objects.equals(period.uid, this.replacementId) && setIds) {
         period.uid = PLACEHOLDER;
      }

      return period;
   }

   @Override
   public final Object getUidOfPeriod(int index) {
      Object uid = this.timeline.getUidOfPeriod(index);
      return Objects.equals(uid, this.replacementId)?PLACEHOLDER:uid;
   }

   @Override
   public final WindowInfo getWindow(int index, WindowInfo window, long positionProjectionUs) {
      this.timeline.getWindow(index, window, positionProjectionUs);
      if(Objects.equals(window.uid, this.originalId)) {
         window.uid = WindowInfo.SINGLE_UID;
      }

      return window;
   }
}
