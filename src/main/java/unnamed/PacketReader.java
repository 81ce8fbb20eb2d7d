/*
 * Builds whole Ogg packets out of page segments. readPacket finds a page, peeks its header, skips
 * it, then copies runs of segments into the growing packet buffer until a lacing value below 255
 * ends the packet. When a packet continues, it goes on to the next page. segmentIndex holds the
 * next segment on the current page, or -1 when a new page is needed. packetSize leaves in
 * segmentCount how many laces it used.
 */
package unnamed;

import java.io.EOFException;

/** Assembles Ogg packets from page segments; a packet may span pages. */
public class PacketReader {
  public final PageHeader pageHeader = new PageHeader();
  /**
   * 65025 is 255 segments of 255 bytes, the largest page body; ensureCapacity grows it for packets
   * that span pages.
   */
  public final ByteReader packet = new ByteReader(new byte[65025]);
  public int segmentIndex = -1;
  public int segmentCount;
  public boolean populated;

  {
    packet.reset(0);
  }

  /** Reads the next whole packet into packet; false at the end of input. */
  public boolean readPacket(ParserInput input) throws EOFException, ParseFailureException {
    // The previous packet is dropped only at the next call, so it stays readable until then.
    if (populated) {
      populated = false;
      packet.reset(0);
    }
    while (!populated) {
      if (segmentIndex < 0) {
        if (!pageHeader.skipToNextPage(input) || !pageHeader.populate(input, true)) return false;
        int index = 0;
        int bytesToSkip = pageHeader.headerSize;
        // After a seek, a continued packet's remainder is dropped.
        if ((pageHeader.type & 1) == 1 && packet.limit == 0) {
          bytesToSkip += packetSize(index);
          index += segmentCount;
        }
        if (!input.skipFully(bytesToSkip, true)) return false;
        segmentIndex = index;
      }
      int size = packetSize(segmentIndex);
      int next = segmentIndex + segmentCount;
      if (size > 0) {
        packet.ensureCapacity(packet.limit + size);
        if (!input.readFully(packet.data, packet.limit, size, true)) return false;
        packet.limit += size;
        // A last lace of 255 means the packet goes on in the next run of segments or on the next
        // page.
        populated = pageHeader.laces[next - 1] != 255;
      }
      segmentIndex = next == pageHeader.pageSegmentCount ? -1 : next;
    }
    return true;
  }

  private int packetSize(int start) {
    segmentCount = 0;
    int size = 0;
    while (start + segmentCount < pageHeader.pageSegmentCount) {
      int lace = pageHeader.laces[start + segmentCount++];
      size += lace;
      // For example, laces 255, 255, 10 give size 520 with segmentCount 3.
      if (lace != 255) break;
    }
    return size;
  }
}
