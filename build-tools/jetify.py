#!/usr/bin/env python3
"""jetify.py CLASSES_DIR: the served recyclerview-swipe 1.1.4 (yanzhenjie) is built on the old support library;
rewrite its unpacked classes to the AndroidX names the app's classpath holds (as Jetifier does): every
android/support/... name in the class files' constant pools is mapped by the table below."""
import os, struct, sys

MAP = [  # old prefix -> new prefix, longest first
    ('android/support/v7/widget/helper/', 'androidx/recyclerview/widget/'),
    ('android/support/v7/widget/', 'androidx/recyclerview/widget/'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/', 'androidx/core/widget/'),
    ('android/support/v4/util/', 'androidx/collection/'),
    ('android/support/annotation/', 'androidx/annotation/'),
]

def remap(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text

def rewrite(data):
    out, i = bytearray(data[:10]), 10
    count = struct.unpack('>H', data[8:10])[0]
    n = 1
    while n < count:
        tag = data[i]
        if tag == 1:  # Utf8
            size = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = remap(data[i + 3:i + 3 + size].decode('utf-8', 'surrogatepass')).encode('utf-8', 'surrogatepass')
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            i += 3 + size
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            if tag in (5, 6):
                n += 1  # long and double take two entries
        n += 1
    return bytes(out + data[i:])

root = sys.argv[1]
for base in ('com/yanzhenjie/recyclerview/swipe', 'android/support/v7/widget/helper'):
    for d, _, names in os.walk(os.path.join(root, base)):
        for name in names:
            if not name.endswith('.class'):
                continue
            path = os.path.join(d, name)
            with open(path, 'rb') as f:
                data = rewrite(f.read())
            target = os.path.join(root, remap(os.path.relpath(path, root)))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(data)
            if target != path:
                os.remove(path)
