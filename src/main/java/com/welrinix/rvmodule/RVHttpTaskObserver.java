package com.welrinix.rvmodule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tells RvModel requests' states to the blocks registered for them: a block is registered under a request's taskId
 * or its taskKey (several requests may share a key) with a mask of the states it wants (RvModel.STATE_*, e.g. 46 for
 * start, success, failure and finish), and is called on the main thread with the request. Blocks under a taskId go
 * with the request's end; blocks under a key stay until removeTask.
 */
public final class RVHttpTaskObserver {

    /** Told a request whose state is one of those it was registered for. */
    public interface RVHttpTaskBlock {
        void block(RvModel model);
    }

    private static final class Entry {
        final Object owner;
        final Object key;
        final int mask;
        final RVHttpTaskBlock block;

        Entry(Object owner, Object key, int mask, RVHttpTaskBlock block) {
            this.owner = owner;
            this.key = key;
            this.mask = mask;
            this.block = block;
        }
    }

    private static final RVHttpTaskObserver instance = new RVHttpTaskObserver();

    private final List<Entry> entries = new ArrayList<>();

    private RVHttpTaskObserver() {
    }

    public static RVHttpTaskObserver getInstance() {
        return instance;
    }

    /** Registers the block under the key (a taskId or a taskKey) for the states in mask. */
    public synchronized void register(Object owner, Object key, int mask, RVHttpTaskBlock block) {
        entries.add(new Entry(owner, key, mask, block));
    }

    public void addTask(Object owner, Object key, int mask, RVHttpTaskBlock block) {
        register(owner, key, mask, block);
    }

    public void addBlock(Object owner, Object key, int mask, RVHttpTaskBlock block) {
        register(owner, key, mask, block);
    }

    public void addBlockByIndex(Object owner, Object key, int mask, RVHttpTaskBlock block) {
        register(owner, key, mask, block);
    }

    public void addBlockByFlag(Object owner, Object key, int mask, RVHttpTaskBlock block) {
        register(owner, key, mask, block);
    }

    public void observe(Object owner, Object key, int mask, RVHttpTaskBlock block) {
        register(owner, key, mask, block);
    }

    /** Drops the blocks registered under the key. */
    public synchronized void removeTask(Object key) {
        Iterator<Entry> it = entries.iterator();
        while (it.hasNext()) {
            if (it.next().key.equals(key)) {
                it.remove();
            }
        }
    }

    /** Calls the blocks of the model's taskId and taskKey that want its state. */
    void dispatch(RvModel model) {
        List<RVHttpTaskBlock> blocks = new ArrayList<>();
        Integer id = model.taskId;
        synchronized (this) {
            for (Entry entry : entries) {
                if ((entry.mask & model.state) != 0 && (id.equals(entry.key) || model.taskKey.equals(entry.key))) {
                    blocks.add(entry.block);
                }
            }
            if (model.state == RvModel.STATE_FINISH) {
                removeTask(id);
            }
        }
        for (RVHttpTaskBlock block : blocks) {
            block.block(model);
        }
    }
}
