/*
 * Seeks in an Ogg stream whose payload range is known, run as a state machine: each read returns
 * the next input position to jump to, or -1 when there is nothing to do. Unless the first page
 * already gives it, the total granule count comes from a trip to the last page, after which
 * reading goes back to where it was. startSeek then rewinds to the payload start and skips whole
 * pages up to the target granule. createSeekMap offers a duration only when a total is known.
 */
package unnamed;

import java.io.EOFException;

/**
 * Seeker of an Ogg stream of known length: first finds the last page's granule (the total), then
 * seeks by skipping pages from the payload start to the page holding the target granule.
 */
public final class BoundedPageSeeker implements PageSeeker {
  private static final int SEEK_TO_END = 0, READ_LAST_PAGE = 1, SEEK = 2, SKIP = 3, IDLE = 4;

  public final PacketStreamReader reader;
  public final long payloadStartPosition;
  public final long payloadEndPosition;
  public final PageHeader pageHeader = new PageHeader();
  public int state;
  public long totalGranules;
  public long positionBeforeSeekToEnd;
  public long targetGranule;
  public long startGranule;

  public BoundedPageSeeker(PacketStreamReader reader, long payloadStartPosition, long payloadEndPosition, long firstPayloadPageSize, long firstPayloadPageGranulePosition, boolean firstPayloadPageIsLastPage) {
    Checks.checkArgument(payloadStartPosition >= 0 && payloadEndPosition > payloadStartPosition);
    this.reader = reader;
    this.payloadStartPosition = payloadStartPosition;
    this.payloadEndPosition = payloadEndPosition;
    // A first page that fills the whole payload, or one flagged as the last, already carries the
    // total, so the trip to the end is skipped.
    if (firstPayloadPageSize == payloadEndPosition - payloadStartPosition || firstPayloadPageIsLastPage) {
      totalGranules = firstPayloadPageGranulePosition;
      state = IDLE;
    } else {
      state = SEEK_TO_END;
    }
  }

  @Override
  public long read(ParserInput input) throws EOFException, ParseFailureException {
    switch (state) {
      case IDLE:
        return -1;
      case SEEK_TO_END:
        positionBeforeSeekToEnd = input.getPosition();
        state = READ_LAST_PAGE;
        // The last page starts no earlier than one maximum page size before the end. If that point
        // is not ahead of the current position, the case falls through and scans from here without
        // a jump.
        long searchPosition = payloadEndPosition - PageHeader.MAX_PAGE_SIZE;
        if (searchPosition > positionBeforeSeekToEnd) return searchPosition;
        // fall through
      case READ_LAST_PAGE:
        totalGranules = readGranuleOfLastPage(input);
        state = IDLE;
        // Jumps back to the position saved before the end search so normal reading can resume.
        return positionBeforeSeekToEnd;
      case SEEK:
        state = SKIP;
        return payloadStartPosition;
      default:
        skipToPageOfTargetGranule(input);
        state = IDLE;
        // The found granule is returned as -(granule + 2), which is always -2 or lower, so it
        // cannot be taken for -1 or for a position. For example, granule 0 gives -2.
        return -(startGranule + 2);
    }
  }

  private long readGranuleOfLastPage(ParserInput input) throws EOFException, ParseFailureException {
    long granule = 0;
    while (pageHeader.skipToNextPage(input) && input.getPosition() < payloadEndPosition && pageHeader.populate(input, true)) {
      granule = pageHeader.granulePosition;
      // Stops at a page whose header type has flag 4 set (Ogg's end-of-stream flag), or at a page
      // that cannot be skipped in full.
      if ((pageHeader.type & 4) != 0 || !input.skipFully(pageHeader.headerSize + pageHeader.bodySize, true)) break;
    }
    input.resetPeekPosition();
    return granule;
  }

  private void skipToPageOfTargetGranule(ParserInput input) throws EOFException, ParseFailureException {
    startGranule = 0;
    // Stops at the first page whose granule passes the target. startGranule stays at the granule
    // of the last page skipped, or 0 if none was skipped.
    while (pageHeader.skipToNextPage(input) && pageHeader.populate(input, true) && pageHeader.granulePosition <= targetGranule) {
      if (!input.skipFully(pageHeader.headerSize + pageHeader.bodySize, true)) break;
      startGranule = pageHeader.granulePosition;
    }
    input.resetPeekPosition();
  }

  @Override
  public void startSeek(long targetGranule) {
    // The target is clamped into 0 to total - 1. For example, with a total of 1000, a target of
    // 5000 becomes 999.
    this.targetGranule = ArrayUtil.clamp(targetGranule, 0, totalGranules - 1);
    state = SEEK;
  }

  @Override
  public SeekIndex createSeekMap() {
    // With a total of 0 no seek map is returned. Otherwise the duration is the total converted to
    // microseconds by the reader.
    return totalGranules != 0 ? () -> reader.granuleToTimeUs(totalGranules) : null;
  }
}
