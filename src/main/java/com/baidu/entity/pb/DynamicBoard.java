/*
 * Holds two repeated nested-message lists, RectBoard entries under field 1 and DynamicBoardCSInfo
 * entries under field 2, and converts them to and from the protobuf wire format. Both lists start
 * as the shared immutable empty list, become a new ArrayList on the first add, and go back to the
 * empty list when cleared. mergeFrom appends each entry it reads, getSerializedSize and writeTo
 * walk both lists in the same order, and cachedSize keeps the last computed size.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class DynamicBoard extends MessageMicro {
    public static final int BOARDS_FIELD_NUMBER = 1;
    public static final int CS_BOARD_INFOS_FIELD_NUMBER = 2;
    private int cachedSize = -1;
    private List<RectBoard> boards_ = Collections.emptyList();
    private List<DynamicBoardCSInfo> csBoardInfos_ = Collections.emptyList();

    public static DynamicBoard parseFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        return (DynamicBoard) new DynamicBoard().mergeFrom(data);
    }

    /**
     * A null value is ignored, not stored. The isEmpty check swaps the immutable default list for
     * a new ArrayList, because adding to Collections.emptyList() throws
     * UnsupportedOperationException.
     */
    public DynamicBoard addBoards(RectBoard value) {
        if (value == null) {
            return this;
        }
        if (this.boards_.isEmpty()) {
            this.boards_ = new ArrayList<>();
        }
        this.boards_.add(value);
        return this;
    }

    public DynamicBoard addCsBoardInfos(DynamicBoardCSInfo value) {
        if (value == null) {
            return this;
        }
        if (this.csBoardInfos_.isEmpty()) {
            this.csBoardInfos_ = new ArrayList<>();
        }
        this.csBoardInfos_.add(value);
        return this;
    }

    public final DynamicBoard clear() {
        clearBoards();
        clearCsBoardInfos();
        this.cachedSize = -1;
        return this;
    }

    public DynamicBoard clearBoards() {
        this.boards_ = Collections.emptyList();
        return this;
    }

    public DynamicBoard clearCsBoardInfos() {
        this.csBoardInfos_ = Collections.emptyList();
        return this;
    }

    /**
     * The list getters return the live list, not a copy. The index must lie below
     * getBoardsCount().
     */
    public RectBoard getBoards(int index) {
        return this.boards_.get(index);
    }

    public int getBoardsCount() {
        return this.boards_.size();
    }

    public List<RectBoard> getBoardsList() {
        return this.boards_;
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }

    public DynamicBoardCSInfo getCsBoardInfos(int index) {
        return this.csBoardInfos_.get(index);
    }

    public int getCsBoardInfosCount() {
        return this.csBoardInfos_.size();
    }

    public List<DynamicBoardCSInfo> getCsBoardInfosList() {
        return this.csBoardInfos_;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        // Each entry costs a one-byte tag, a length varint and its own body. For example, two
        // boards of 4 and 6 bytes give 1+1+4 plus 1+1+6, so 14.
        for (RectBoard board : getBoardsList()) {
            size += CodedOutputStreamMicro.computeMessageSize(1, board);
        }
        for (DynamicBoardCSInfo info : getCsBoardInfosList()) {
            size += CodedOutputStreamMicro.computeMessageSize(2, info);
        }
        this.cachedSize = size;
        return size;
    }

    /**
     * Only the boards list is checked entry by entry; csBoardInfos are not consulted, and an empty
     * boards list counts as initialized.
     */
    public final boolean isInitialized() {
        for (RectBoard board : getBoardsList()) {
            if (!board.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public DynamicBoard mergeFrom(CodedInputStreamMicro codedReader) throws IOException {
        while (true) {
            int tag = codedReader.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 and 18 is field 2, both length-delimited. Each occurrence appends one
            // entry, so input order becomes list order.
            if (tag == 10) {
                RectBoard board = new RectBoard();
                codedReader.readMessage(board);
                addBoards(board);
            } else if (tag == 18) {
                DynamicBoardCSInfo info = new DynamicBoardCSInfo();
                codedReader.readMessage(info);
                addCsBoardInfos(info);
            } else if (!parseUnknownField(codedReader, tag)) {
                return this;
            }
        }
    }

    /**
     * Replaces an existing entry in place. Null is ignored, and the index must already exist, so
     * this cannot grow the list.
     */
    public DynamicBoard setBoards(int index, RectBoard value) {
        if (value == null) {
            return this;
        }
        this.boards_.set(index, value);
        return this;
    }

    public DynamicBoard setCsBoardInfos(int index, DynamicBoardCSInfo value) {
        if (value == null) {
            return this;
        }
        this.csBoardInfos_.set(index, value);
        return this;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro codedWriter) throws IOException {
        for (RectBoard board : getBoardsList()) {
            codedWriter.writeMessage(1, board);
        }
        for (DynamicBoardCSInfo info : getCsBoardInfosList()) {
            codedWriter.writeMessage(2, info);
        }
    }

    public static DynamicBoard parseFrom(CodedInputStreamMicro reader) throws IOException {
        return new DynamicBoard().mergeFrom(reader);
    }
}
