package app.messaging;

public final class CountPair {
   public final int messages;
   public final int announcements;

   public CountPair(int messages, int announcements) {
      this.messages = messages;
      this.announcements = announcements;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof CountPair)) {
         return false;
      } else {
         CountPair other = (CountPair)obj;
         if (this.messages != other.messages) {
            return false;
         } else {
            return this.announcements == other.announcements;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.messages) * 31 + Integer.hashCode(this.announcements);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("NotificationCenterUnreadCount(messages=");
      sb.append(this.messages);
      sb.append(", announcements=");
      sb.append(this.announcements);
      sb.append(")");
      return sb.toString();
   }
}
