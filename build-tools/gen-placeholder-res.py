#!/usr/bin/env python3
"""Dev tooling: writes the plain placeholder resources that the sources name and that no hand-written file holds yet.

Scans src/main/java for R.<type>.<name> (any R class: the module R classes are trimmed copies of the app's, see
build-tools/android-res.sh) and writes, for each name not yet defined under src/main/res:
  drawable  a 24x24 solid PNG (res/drawable-nodpi) -- or, for a name that reads as a background/shape/selector, a
            shape or selector XML -- in a colour from its name: states told apart (normal/unchecked/disabled grey,
            selected/checked/pressed/highlight blue, _red/_r red, ...), others a hue from the name's hash
  id        values/ids.xml            (every id that no layout declares)
  color     values/colors.xml         (C333333 / bg_color_FF333333 spell their value; others a readable grey/blue)
  dimen     values/dimens.xml         (dp_15_5 = 15.5dp, sp_11 = 11sp, margin_10 = 10dp, textsize_13 = 13sp ...)
  string    values/strings.xml        (the name in words)
  anim      anim/<name>.xml           (one alpha/translate/scale/rotate, from its name)
Hand-written resources (values/*.xml other than these, layouts, xml graphs, raw) are never overwritten.
  python3 build-tools/gen-placeholder-res.py
"""
import os, re, struct, zlib, hashlib, colorsys, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
HEADER = '<?xml version="1.0" encoding="utf-8"?>\n'
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'


def referenced():
    refs = {}
    pat = re.compile(r'(?<![\w.])(?:[a-z][\w]*(?:\.[a-z]\w*)*\.)?R\.(anim|color|dimen|drawable|id|string|mipmap)\.(\w+)')
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if not f.endswith(('.java', '.kt')): continue
            s = open(os.path.join(d, f), encoding='utf-8', errors='replace').read()
            for m in pat.finditer(s):
                if m.group(0).startswith('android.R.'): continue
                refs.setdefault(m.group(1), set()).add(m.group(2))
    return refs


def defined():
    have = {}
    for p in glob.glob(os.path.join(RES, 'values*/*.xml')):
        if os.path.basename(p) in GENERATED_VALUES: continue
        s = open(p, encoding='utf-8').read()
        for t, n in re.findall(r'<(string|color|dimen|item type="id"|style|string-array|integer|bool|attr)\s+name="([\w.]+)"', s):
            have.setdefault({'item type="id"': 'id'}.get(t, t), set()).add(n.replace('.', '_'))
        for n in re.findall(r'<item\s+name="([\w.]+)"\s+type="id"', s):
            have.setdefault('id', set()).add(n)
    for p in glob.glob(os.path.join(RES, 'layout*/*.xml')) + glob.glob(os.path.join(RES, 'xml/*.xml')):
        for n in re.findall(r'@\+id/(\w+)', open(p, encoding='utf-8').read()):
            have.setdefault('id', set()).add(n)
    for t in ('drawable', 'anim', 'color', 'mipmap'):
        for p in glob.glob(os.path.join(RES, t + '*/*')):
            n = os.path.basename(p).split('.')[0]
            if os.path.basename(os.path.dirname(p)) in ('drawable-nodpi',) and n in GEN_DRAWABLES: continue
            have.setdefault(t, set()).add(n)
    return have


GENERATED_VALUES = ('ids.xml', 'gen_colors.xml', 'gen_dimens.xml', 'gen_strings.xml')
GEN_DRAWABLES = set()

# state words: the colour tells the state
GREY, BLUE, RED, ORANGE, YELLOW, GREEN = '#FF9E9E9E', '#FF3997FF', '#FFDD2020', '#FFFF6D00', '#FFFFC107', '#FF2E9E4F'
LIGHT = {GREY: '#FFEEEEEE', BLUE: '#FFD6E8FF', RED: '#FFFFDADA', ORANGE: '#FFFFE6CC', YELLOW: '#FFFFF4CC', GREEN: '#FFDDF3E4'}


def colour_for(name, light=False):
    """light: a background that dark text stays readable on"""
    n = '_' + name.lower() + '_'
    rules = [(r'_(normal|unchecked|unchekced|unselect|uncollect|uncollection|none|disabled|gray|empty|default|unfollow)_', GREY),
             (r'_(selected|checked|press|highlight|blue|b|curr|focus|full|sucess|success|pass)_', BLUE),
             (r'(_r_|_red|fail|refused|delete|de1111)', RED), (r'(_o_|orange)', ORANGE), (r'(_y_|yellow|half|star)', YELLOW),
             (r'(wx|weixin|wechat|zfb|_tg_|ygz)', GREEN)]
    for r, c in rules:
        if re.search(r, n): return LIGHT[c] if light else c
    h = int(hashlib.md5(name.encode()).hexdigest()[:4], 16) / 65535.0
    r, g, b = colorsys.hls_to_rgb(h, 0.9 if light else 0.45, 0.55)
    return '#FF%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def png(path, argb, size=24):
    a, r, g, b = (int(argb[i:i + 2], 16) for i in (1, 3, 5, 7))
    row = b'\x00' + bytes([r, g, b, a]) * size
    raw = zlib.compress(row * size, 9)
    def chunk(t, d): return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) + chunk(b'IDAT', raw) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)


def drawable(name):
    d = os.path.join(RES, 'drawable'); os.makedirs(d, exist_ok=True)
    n = name.lower()
    if re.search(r'(selector|_style$|radio_style)', n):
        on, off = (BLUE, GREY) if re.search('icon|button', n) else (LIGHT[BLUE], LIGHT[GREY])
        size = '<size android:width="24dp" android:height="24dp" />'
        open(os.path.join(d, name + '.xml'), 'w').write(
            HEADER + '<selector %s>\n' % NS +
            ''.join('    <item android:state_%s="true"><shape><solid android:color="%s" />%s</shape></item>\n' % (s, on, size)
                    for s in ('pressed', 'checked', 'selected', 'focused')) +
            '    <item><shape><solid android:color="%s" />%s</shape></item>\n</selector>\n' % (off, size))
    elif re.search(r'(_bg|bg_|shape|divider|^f3f3f3$|_color)', n) and not n.startswith(('top_bg', 'weahter_bg', 'weather_bg', 'user_bg')):
        c = '#FFF3F3F3' if n == 'f3f3f3' else ('#FF333333' if 'black' in n else colour_for(name, light=True))
        extra = '    <size android:height="1dp" />\n' if 'divider' in n else '    <size android:width="24dp" android:height="24dp" />\n'
        open(os.path.join(d, name + '.xml'), 'w').write(
            HEADER + '<shape %s android:shape="rectangle">\n    <solid android:color="%s" />\n%s</shape>\n' % (NS, c, extra))
    else:
        d = os.path.join(RES, 'drawable-nodpi'); os.makedirs(d, exist_ok=True)
        png(os.path.join(d, name + '.png'), colour_for(name))


def colour_value(name):
    m = re.match(r'^(?:C|bg_color_)([0-9A-Fa-f]{2}|[0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$', name)
    if m:
        v = m.group(1)
        return '#' + (v * 3 if len(v) == 2 else v).upper()
    fixed = {'transparent': '#00000000', 'white': '#FFFFFFFF', 'background': '#FFF5F5F5', 'CTitleBarBack': '#FF333333',
             'color_list_title': '#FF3997FF', 'color_list_title_black': '#FF333333', 'default_divider_color': '#FFE5E5E5',
             'mColorPrimaryDark': '#FF1E6FD9', 'mall_button_normal': '#FFDD2020', 'mine_fish_sh': '#FFFF6D00',
             'mine_fish_tg': '#FF2E9E4F', 'mine_fish_wtg': '#FFDD2020', 'pop_share_bg_color': '#FFFFFFFF',
             'sys_default_background_half_black': '#80000000', 'sys_default_bg_color': '#FFF5F5F5',
             'sys_default_button_color': '#FF3997FF', 'sys_default_color': '#FF3997FF', 'sys_stroke_color': '#FFDEDEDE',
             'sys_title_bottom_color': '#FFE5E5E5'}
    return fixed.get(name, '#FF333333')


def dimen_value(name):
    m = re.match(r'^(dp|sp|margin|textsize)_(\d+)(?:_(\d+))?$', name)
    if m:
        v = m.group(2) + ('.' + m.group(3) if m.group(3) else '')
        return v + ('sp' if m.group(1) in ('sp', 'textsize') else 'dp')
    return {'bottom_dimens': '50dp', 'default_divider_height': '1dp', 'float_action_item_width': '48dp',
            'float_action_menu_wh': '56dp', 'main_add_height': '50dp', 'sys_action_bar_height': '48dp',
            'user_header_height': '200dp', 'user_header_height_no_actions': '160dp'}.get(name, '8dp')


ANIMS = {  # name word -> (element, attributes)
    'fade_in': ('alpha', 'android:fromAlpha="0" android:toAlpha="1"'),
    'fade_out': ('alpha', 'android:fromAlpha="1" android:toAlpha="0"'),
    'left_in': ('translate', 'android:fromXDelta="-100%p" android:toXDelta="0"'),
    'left_out': ('translate', 'android:fromXDelta="0" android:toXDelta="-100%p"'),
    'right_in': ('translate', 'android:fromXDelta="100%p" android:toXDelta="0"'),
    'right_out': ('translate', 'android:fromXDelta="0" android:toXDelta="100%p"'),
    'up_in': ('translate', 'android:fromYDelta="100%p" android:toYDelta="0"'),
    'up_out': ('translate', 'android:fromYDelta="0" android:toYDelta="-100%p"'),
    'down_in': ('translate', 'android:fromYDelta="-100%p" android:toYDelta="0"'),
    'down_out': ('translate', 'android:fromYDelta="0" android:toYDelta="100%p"'),
    'location_up': ('translate', 'android:fromYDelta="0" android:toYDelta="-20%"'),
    'location_down': ('translate', 'android:fromYDelta="-20%" android:toYDelta="0"'),
    'pop_up_in': ('translate', 'android:fromYDelta="100%" android:toYDelta="0"'),
    'pop_up_out': ('translate', 'android:fromYDelta="0" android:toYDelta="100%"'),
    'large_small': ('scale', 'android:fromXScale="1" android:toXScale="0.9" android:fromYScale="1" android:toYScale="0.9" android:pivotX="50%" android:pivotY="50%"'),
    'loading': ('rotate', 'android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%" android:pivotY="50%" android:repeatCount="infinite"'),
}


def anim(name):
    d = os.path.join(RES, 'anim'); os.makedirs(d, exist_ok=True)
    key = next((k for k in sorted(ANIMS, key=len, reverse=True) if k in name), None)
    el, a = ANIMS.get(key, ANIMS['fade_in'])
    open(os.path.join(d, name + '.xml'), 'w').write(
        HEADER + '<%s %s\n    android:duration="300"\n    %s />\n' % (el, NS, a.replace('" ', '"\n    ')))


def words(name):
    w = re.sub(r'(?<=[a-z])(?=[A-Z])', ' ', name).replace('_', ' ').strip()
    return w[:1].upper() + w[1:]


def write_values(fname, items):
    os.makedirs(os.path.join(RES, 'values'), exist_ok=True)
    open(os.path.join(RES, 'values', fname), 'w').write(HEADER + '<resources>\n' + ''.join(items) + '</resources>\n')


def main():
    refs = referenced()
    for f in GENERATED_VALUES:
        p = os.path.join(RES, 'values', f)
        if os.path.exists(p): os.remove(p)
    have = defined()
    miss = {t: sorted(set(ns) - have.get(t, set())) for t, ns in refs.items()}
    for n in miss.get('drawable', []) + miss.get('mipmap', []): drawable(n)
    for n in miss.get('anim', []): anim(n)
    write_values('ids.xml', ['    <item name="%s" type="id" />\n' % n for n in miss.get('id', [])])
    write_values('gen_colors.xml', ['    <color name="%s">%s</color>\n' % (n, colour_value(n)) for n in miss.get('color', [])])
    write_values('gen_dimens.xml', ['    <dimen name="%s">%s</dimen>\n' % (n, dimen_value(n)) for n in miss.get('dimen', [])])
    write_values('gen_strings.xml', ['    <string name="%s">%s</string>\n' % (n, words(n)) for n in miss.get('string', [])])
    print(', '.join('%s %d' % (t, len(v)) for t, v in sorted(miss.items())))


if __name__ == '__main__':
    main()
