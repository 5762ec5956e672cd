"""Rewrites a jar's class files from the old Android support library names to AndroidX.

The SmartRefreshLayout AARs served by the Maven registry (io.github.scwang90 2.0.5) are built on
the support library, while the app uses AndroidX; an Android build would jetify them. This does
the same for the names they use: it rewrites the UTF-8 entries of each class's constant pool.
Usage: python3 jetify.py file.jar (rewritten in place).
"""
import re
import struct
import sys
import zipfile

MAP = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/app/': 'androidx/fragment/app/',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrolling': 'androidx/core/view/NestedScrolling',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
for old, new in list(MAP.items()):
    MAP[old.replace('/', '.')] = new.replace('/', '.')
PATTERN = re.compile('|'.join(re.escape(k) for k in sorted(MAP, key=len, reverse=True)))
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4,
         18: 4, 19: 2, 20: 2}


def rewrite_class(data):
    count = struct.unpack_from('>H', data, 8)[0]
    out = bytearray(data[:10])
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack_from('>H', data, pos + 1)[0]
            text = data[pos + 3:pos + 3 + length]
            # Class names are ASCII, so the modified UTF-8 bytes can be matched as Latin-1 text.
            new = PATTERN.sub(lambda m: MAP[m.group(0)], text.decode('latin-1')).encode('latin-1')
            out += bytes([1]) + struct.pack('>H', len(new)) + new
            pos += 3 + length
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                index += 1
        index += 1
    out += data[pos:]
    return bytes(out)


def main(path):
    with zipfile.ZipFile(path) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    with zipfile.ZipFile(path, 'w', zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            if info.filename.endswith('.class'):
                data = rewrite_class(data)
            z.writestr(info, data)


if __name__ == '__main__':
    main(sys.argv[1])
