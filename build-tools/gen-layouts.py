#!/usr/bin/env python3
"""Dev tooling: writes src/main/res/layout/<name>.xml for every layout that a ViewBinding class of the first commit
inflates (app/binding, com/quatenix/dormelix/databinding and the module databinding packages), with just the views that its bind() looks up:
their ids, the types it casts them to, nested as bind() shows (an <include> where bind() hands a view to another
binding's bind()). Where several bindings name one layout, the layout holds the union of their views.

  python3 build-tools/gen-binding-layouts.py           # write the layouts
  python3 build-tools/gen-binding-layouts.py --check   # only check: every id each binding looks up is in its layout
"""
import os, re, sys, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
OUT = os.path.join(ROOT, 'src/main/res/layout')
DIRS = ['app/binding', 'com/quatenix/dormelix/databinding', 'com/quatenix/modulebase/databinding', 'com/ixvatec/scaffold/databinding',
        'cn/selsavik/scaffold/page/databinding', 'cn/selsavik/scaffold/arch/databinding']
# android.* types that LayoutInflater finds by their simple name (android.widget., android.webkit., android.app., android.view.)
SHORT_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')
ABSTRACT = {'ViewGroup': 'FrameLayout', 'AbsListView': 'ListView', 'AdapterView': 'ListView', 'AbsSeekBar': 'SeekBar',
            'CompoundButton': 'CheckBox', 'AbsSpinner': 'Spinner'}
VIEWGROUP_HINT = re.compile(r'(Layout|Group|ScrollView|ScrollView2|ViewPager\d?|RecyclerView|CardView|Toolbar|ListView|'
                            r'GridView|Spinner|ViewFlipper|ViewAnimator|ViewSwitcher|Banner|WebView|Bar|Container|Pager)$')
HEADER = '<?xml version="1.0" encoding="utf-8"?>\n'
NS = ' xmlns:android="http://schemas.android.com/apk/res/android"'
APP_NS = 'xmlns:app="http://schemas.android.com/apk/res-auto"'


def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', ' ', s, flags=re.S)
    return re.sub(r'//[^\n]*', ' ', s)


def method_body(src, start):
    i = src.index('{', start); depth = 0
    for j in range(i, len(src)):
        if src[j] == '{': depth += 1
        elif src[j] == '}':
            depth -= 1
            if depth == 0: return src[i + 1:j]
    return src[i + 1:]


class Binding:
    def __init__(self, path):
        self.path = path
        self.cls = os.path.basename(path)[:-5]
        raw = open(path, encoding='utf-8').read()
        src = strip_comments(raw)
        self.pkg = re.search(r'^\s*package\s+([\w.]+)\s*;', src, re.M).group(1)
        self.imports = {m.group(1).split('.')[-1]: m.group(1) for m in re.finditer(r'^\s*import\s+([\w.]+)\s*;', src, re.M)}
        lay = re.findall(r'R\.layout\.(\w+)', src)
        self.layout = lay[0] if lay else None
        self.merge = bool(re.search(r'inflater\.inflate\(R\.layout\.\w+,\s*parent\)\s*;', src))
        m = re.search(r'static\s+\w+\s+bind\s*\(\s*(?:@\w+\s+)*(?:final\s+)?(?:android\.view\.)?View\s+(\w+)\s*\)', src)
        self.param = m.group(1) if m else 'rootView'
        body = method_body(src, m.end()) if m else ''
        fields = {n: t for t, n in re.findall(r'public\s+final\s+([\w.]+)\s+(\w+)\s*;', src)}
        self.root_type = None
        rm = re.search(r'\(\s*([\w.]+)\s*\)\s*' + re.escape(self.param) + r'\b', body)
        if rm: self.root_type = rm.group(1)
        else:
            fm = re.search(r'(?:private|public)\s+final\s+([\w.]+)\s+rootView\s*;', src)
            if fm: self.root_type = fm.group(1)
        self.views = collections.OrderedDict()   # var -> dict(id, type, parent)
        self.includes = {}                       # view var -> binding class
        cur = None
        flat = re.sub(r'\s+', ' ', body)
        for st in re.split(r'[;{}]', flat):
            st = st.strip()
            im = re.search(r'(?:^|\bint\s+|\s)id\s*=\s*R\.id(?:_2)?\.(\w+)\s*$', st)
            if im and 'find' not in st:
                cur = im.group(1); continue
            bm = re.search(r'(\w+)\s*=\s*(\w+)\.bind\(\s*(\w+)\s*\)', st)
            if bm:
                self.includes[bm.group(3)] = bm.group(2); continue
            # a lookup: a call whose arguments hold the id (R.id.x or the variable id)
            cm = re.search(r'(?:\(\s*([\w.]+)\s*\)\s*)?\(?\s*([\w.]+?)\.(\w+)\(\s*([^()]*?)\s*\)', st)
            if not cm or cm.group(3) in ('getResourceName', 'getResourceEntryName', 'bind', 'inflate'): continue
            args = [a.strip() for a in cm.group(4).split(',') if a.strip()]
            vid = None; others = []
            for a in args:
                if re.match(r'R\.id(_2)?\.', a): vid = a.split('.')[-1]
                elif a == 'id': vid = cur
                elif re.match(r'^[A-Za-z_]\w*$', a): others.append(a)
            if vid is None or 'find' not in cm.group(3).lower() and not others: continue
            recv = cm.group(2)
            parent = others[0] if others else (recv if cm.group(3) == 'findViewById' else self.param)
            dm = re.match(r'^(?:final\s+)?([\w.]+(?:<[^>]*>)?)\s+(\w+)\s*=', st)
            var = dm.group(2) if dm else None
            types = [t for t in (cm.group(1), dm.group(1) if dm else None, fields.get(var)) if t]
            self.views[var or vid] = dict(id=vid, types=types, parent=parent)

    def resolve(self, t):
        t = re.sub(r'<.*>', '', t)
        if '.' in t and t.split('.')[0] in self.imports:        # Outer.Inner
            return self.imports[t.split('.')[0]] + '$' + '$'.join(t.split('.')[1:])
        if '.' in t: return t
        if t in self.imports: return self.imports[t]
        if os.path.exists(os.path.join(SRC, self.pkg.replace('.', '/'), t + '.java')) or \
           os.path.exists(os.path.join(SRC, self.pkg.replace('.', '/'), t + '.kt')):
            return self.pkg + '.' + t
        return 'android.view.' + t if t in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView') else 'android.widget.' + t


_super_cache = {}
def superclass(fqn):
    """The extends clause of a project class (fully qualified), or None."""
    if fqn in _super_cache: return _super_cache[fqn]
    res = None
    base = os.path.join(SRC, fqn.split('$')[0].replace('.', '/'))
    for ext in ('.java', '.kt'):
        if os.path.exists(base + ext):
            s = strip_comments(open(base + ext, encoding='utf-8').read())
            name = fqn.split('.')[-1].split('$')[-1]
            m = re.search(r'class\s+' + name + r'\b[^{]*?(?:extends\s+([\w.]+)|:\s*([\w.]+)\s*\()', s)
            if m:
                sup = m.group(1) or m.group(2)
                imps = {i.split('.')[-1]: i for i in re.findall(r'^\s*import\s+([\w.]+)', s, re.M)}
                pkg = re.search(r'^\s*package\s+([\w.]+)', s, re.M).group(1)
                res = imps.get(sup, sup if '.' in sup else (pkg + '.' + sup if os.path.exists(os.path.join(SRC, pkg.replace('.', '/'), sup + '.java')) or os.path.exists(os.path.join(SRC, pkg.replace('.', '/'), sup + '.kt')) else 'android.widget.' + sup))
            break
    _super_cache[fqn] = res
    return res


def ancestry(fqn):
    out = [fqn]
    while True:
        s = superclass(out[-1])
        if not s or s in out: return out
        out.append(s)


def is_group(fqn):
    return any(VIEWGROUP_HINT.search(a.split('.')[-1]) for a in ancestry(fqn))


def more_specific(a, b):
    """Of two fully qualified view types, the one that is (or may be) the subclass; a conflict keeps the first."""
    if a == b or b is None: return a
    if a is None: return b
    if b in ancestry(a): return a
    if a in ancestry(b): return b
    if a.startswith('android.support.'): return b     # the AndroidX class over the old support one
    if b.startswith('android.support.'): return a
    generic = ('android.view.View', 'android.view.ViewGroup', 'android.widget.FrameLayout')
    if a in generic: return b
    if b in generic: return a
    # TextView <- Button/EditText/CheckBox..., ImageView <- ImageButton: framework subclasses
    fw = {'android.widget.TextView': ('Button', 'EditText', 'CheckBox', 'RadioButton', 'CheckedTextView', 'Chronometer', 'TextClock', 'Switch', 'ToggleButton', 'AutoCompleteTextView', 'CompoundButton'),
          'android.widget.ImageView': ('ImageButton',)}
    for base, subs in fw.items():
        if a == base and b.startswith('android.widget.') and b.split('.')[-1] in subs: return b
        if b == base and a.startswith('android.widget.') and a.split('.')[-1] in subs: return a
        if a == base and (any(x.endswith(s) for x in ancestry(b) for s in subs + (base.split('.')[-1],))): return b
        if b == base and (any(x.endswith(s) for x in ancestry(a) for s in subs + (base.split('.')[-1],))): return a
    CONFLICTS.append((a, b))
    return a


CONFLICTS = []


def tag(fqn):
    if fqn in ('android.view.ViewGroup',): return 'FrameLayout'
    for p in SHORT_PKGS:
        if fqn.startswith(p) and fqn.count('.') == 2:
            n = fqn[len(p):]
            return ABSTRACT.get(n, n)
    return fqn.replace('$', '$')


class Node:
    def __init__(self, id=None, type=None, include=None):
        self.id, self.type, self.include, self.children = id, type, include, collections.OrderedDict()


def build_layouts(bindings):
    by_cls = {b.cls: b for b in bindings}
    by_pkg_cls = {(b.pkg, b.cls): b for b in bindings}
    layouts = collections.OrderedDict()   # layout -> dict(root=Node, merge=bool, bindings=[...])
    for b in bindings:
        if not b.layout: continue
        L = layouts.setdefault(b.layout, dict(root=Node(type=None), merge=False, bindings=[]))
        L['bindings'].append(b)
        L['merge'] = L['merge'] or b.merge
        if b.root_type:
            L['root'].type = more_specific(L['root'].type, b.resolve(b.root_type))
        nodes = {b.param: L['root']}
        for var, v in b.views.items():
            parent = nodes.get(v['parent'], L['root'])
            n = parent.children.get(v['id'])
            if n is None:
                # an id bound under another parent by another binding: keep one place
                n = find(L['root'], v['id']) or Node(id=v['id'])
                if n not in parent.children.values() and not find(L['root'], v['id']):
                    parent.children[v['id']] = n
            for t in v['types']:
                if t in by_cls or t.endswith('Binding'): continue
                n.type = more_specific(n.type, b.resolve(t))
            if var in b.includes:
                inc = b.includes[var]
                ib = by_pkg_cls.get((b.resolve(inc).rsplit('.', 1)[0], inc)) or by_cls.get(inc)
                n.include = ib.layout if ib else None
            nodes[var] = n
        for var, inc in b.includes.items():
            if var == b.param:   # a <merge> layout bound on this root
                ib = by_cls.get(inc)
                if ib and ib.layout: L['root'].children.setdefault('@merge:' + ib.layout, Node(include=ib.layout))
    return layouts


def find(node, vid):
    for k, c in node.children.items():
        if c.id == vid: return c
        r = find(c, vid)
        if r: return r
    return None


ROW = re.compile(r'(^|_)(item|subitem|cell|row)(_|$)')   # a layout named so is a list row or grid cell


def attrs(n, root=False, row=False, after=None):
    t = tag(n.type or 'android.view.View')
    base = t.split('.')[-1]
    # lists, pagers and containers span the width; a fragment/page container also the height; a row wraps its content
    wide = root or re.search(r'(RecyclerView|ViewPager\d?|ListView|GridView|WebView|ScrollView|RefreshLayout|FragmentContainerView)$', base) \
        or (n.id and re.search(r'container|fragment', n.id))
    tall = (root and not row) or (not root and n.id and re.search(r'container|fragment', n.id)) or base in ('FragmentContainerView', 'ViewPager', 'ViewPager2')
    a = ['android:layout_width="%s"' % ('match_parent' if wide else 'wrap_content'),
         'android:layout_height="%s"' % ('match_parent' if tall else 'wrap_content')]
    if n.id: a.insert(0, 'android:id="@+id/%s"' % n.id)
    if t in ('LinearLayout', 'RadioGroup') or base.endswith('LinearLayout') and n.children:
        a.append('android:orientation="vertical"')
    if not n.children and not n.include and not wide:   # a leaf with no text or image of its own: not 0 px wide
        kinds = [x.split('.')[-1] for x in ancestry(n.type or 'android.view.View')]
        if 'TextView' in kinds and not any(k.endswith('Button') for k in kinds):
            a.append('android:minWidth="24dp"')
        elif 'TextView' not in kinds and not is_group(n.type or 'android.view.View'):
            a += ['android:minWidth="24dp"', 'android:minHeight="24dp"']
    if after is not None:   # a child of a ConstraintLayout: stacked below the one before it
        a += ['app:layout_constraintStart_toStartOf="parent"',
              'app:layout_constraintTop_toBottomOf="@id/%s"' % after if after else 'app:layout_constraintTop_toTopOf="parent"']
    return a


CONSTRAINT_HELPERS = ('Guideline', 'Barrier', 'Group', 'Flow', 'Layer', 'Placeholder', 'ConstraintHelper')


def is_constraint(fqn):
    return any(x.endswith('.ConstraintLayout') for x in ancestry(fqn or 'android.view.View'))


def emit(n, ind, root=False, row=False, after=None):
    pad = '    ' * ind
    if n.include:
        a = ['layout="@layout/%s"' % n.include]
        if n.id: a.append('android:id="@+id/%s"' % n.id)
        if n.id: a += ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
        if n.id and after is not None: a += attrs(Node(type='android.widget.FrameLayout'), after=after)[2:]
        return '%s<include %s />\n' % (pad, ' '.join(a))
    t = tag(n.type or 'android.view.View')
    kids = list(n.children.values())
    if kids and not is_group(n.type or 'android.view.View') and t not in ('FrameLayout', 'LinearLayout', 'RelativeLayout'):
        GROUP_FIX.append((t, n.id))
    a = attrs(n, root, row, after)
    if root: a.insert(0, NS.strip())
    if kids and is_constraint(n.type): a.insert(0, APP_NS)
    sep = '\n' + pad + '    '
    if not kids:
        return '%s<%s%s%s />\n' % (pad, t, sep, sep.join(a))
    body = ''
    # a ScrollView holds one child: wrap several in a LinearLayout
    if t.split('.')[-1] in ('ScrollView', 'NestedScrollView', 'HorizontalScrollView') and len(kids) > 1:
        w = Node(type='android.widget.LinearLayout'); w.children = n.children
        body = emit(w, ind + 1)
    elif is_constraint(n.type):
        prev = ''
        for c in kids:   # a guideline, barrier or group places itself
            helper = any(x.split('.')[-1] in CONSTRAINT_HELPERS for x in ancestry(c.type or 'android.view.View'))
            body += emit(c, ind + 1, after=None if helper else prev)
            prev = prev if helper else c.id or prev
    else:
        body = ''.join(emit(c, ind + 1) for c in kids)
    return '%s<%s%s%s>\n%s%s</%s>\n' % (pad, t, sep, sep.join(a), body, pad, t)


GROUP_FIX = []


def render(name, L):
    root = L['root']
    if L['merge']:
        body = ''.join(emit(c, 1) for c in root.children.values())
        return HEADER + '<merge%s>\n%s</merge>\n' % (NS, body)
    return HEADER + emit(root, 0, root=True, row=bool(ROW.search(name)))


def load():
    out = []
    for d in DIRS:
        for f in sorted(os.listdir(os.path.join(SRC, d))):
            if f.endswith('.java'): out.append(Binding(os.path.join(SRC, d, f)))
    return out


def check(bindings):
    """Every id a binding looks up is in its layout (or in a layout it includes), under the parent bind() uses."""
    import xml.etree.ElementTree as ET
    A = '{http://schemas.android.com/apk/res/android}'
    bad = 0
    def ids(layout, seen=()):
        p = os.path.join(OUT, layout + '.xml')
        if not os.path.exists(p) or layout in seen: return {}
        res = {}
        def walk(e, parent):
            i = e.get(A + 'id', '').replace('@+id/', '')
            if e.tag == 'include':
                res.update({k: v for k, v in ids(e.get('layout').replace('@layout/', ''), seen + (layout,)).items()})
            if i: res[i] = (e.tag, parent)
            for c in e: walk(c, i or parent)
        walk(ET.parse(p).getroot(), None)
        return res
    for b in bindings:
        if not b.layout: continue
        have = ids(b.layout)
        # every R.id token of bind(), read independently of the lookup parser
        src = strip_comments(open(b.path, encoding='utf-8').read())
        m = re.search(r'static\s+\w+\s+bind\s*\(', src)
        tokens = set(re.findall(r'R\.id(?:_2)?\.(\w+)', method_body(src, m.end()) if m else ''))
        for vid in sorted(tokens | {v['id'] for v in b.views.values()}):
            if vid not in have:
                print('MISSING %s: @id/%s in layout/%s.xml' % (b.cls, vid, b.layout)); bad += 1
        for var, v in b.views.items():   # and of the type bind() casts it to (or a subclass)
            t = have.get(v['id'], (None,))[0]
            want = [b.resolve(x) for x in v['types'] if not x.endswith('Binding')]
            if t and t != 'include' and want:
                got = t if '.' in t else ('android.view.' + t if t in ('View', 'ViewStub') else 'android.widget.' + t)
                if not all(w in ancestry(got) or w in ('android.view.View', 'android.view.ViewGroup') or tag(w) == t or w == got
                           or more_specific(got, w) == got for w in want):
                    print('TYPE %s: @id/%s is <%s>, bind() wants %s' % (b.cls, v['id'], t, want)); bad += 1
    return bad


# ---- layouts that no binding inflates: the views that the files naming the layout find in it ----
LOOKUPS = [  # (regex with groups type?/id, fixed type)
    (r'\(\s*([\w.]+)\s*\)\s*(?:[\w.()]+\.)?(?:findViewById|getView|findView)\(\s*R\.id(?:_2)?\.(\w+)\s*\)', None),
    (r'(?:findViewById|getView|findView|requireViewById)<\s*([\w.]+)\s*>\(\s*R\.id(?:_2)?\.(\w+)\s*\)', None),
    (r'(?:findViewById|getView|findView)\(\s*R\.id(?:_2)?\.(\w+)\s*\)\s*as\??\s+([\w.]+)', 'swap'),
    (r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+\w+\s*=\s*(?:[\w.()]+\.)?(?:findViewById|getView|findView)\(\s*R\.id(?:_2)?\.(\w+)\s*\)', None),
    (r'\w+\s*:\s*([A-Z][\w.]*)\??\s*=\s*(?:[\w.()]+\.)?(?:findViewById|getView|findView)\(\s*R\.id(?:_2)?\.(\w+)\s*\)', None),
    (r'findRequiredViewAsType\(\s*\w+\s*,\s*R\.id(?:_2)?\.(\w+)\s*,\s*"[^"]*"\s*,\s*([\w.]+)\.class', 'swap'),
    (r'@BindView\(\s*R\.id(?:_2)?\.(\w+)\s*\)\s*(?:public\s+|protected\s+|private\s+)?([\w.]+)', 'swap'),
    (r'(?:findViewById|getView|findView|findRequiredView|requireViewById)\(\s*(?:\w+\s*,\s*)?R\.id(?:_2)?\.(\w+)', 'android.view.View'),
    (r'\.(?:setText|setTextColor|setHint)\(\s*R\.id(?:_2)?\.(\w+)\s*,', 'android.widget.TextView'),
    (r'\.(?:setImageResource|setImageDrawable|setImageBitmap)\(\s*R\.id(?:_2)?\.(\w+)\s*,', 'android.widget.ImageView'),
    (r'\.(?:setChecked)\(\s*R\.id(?:_2)?\.(\w+)\s*,', 'android.widget.CheckBox'),
    (r'(?:findFragmentById|\.replace|\.add)\(\s*R\.id(?:_2)?\.(\w+)\s*,', 'android.widget.FrameLayout'),
    (r'fun\s+get\w*(?:View|Layout)Id\(\)\s*(?::\s*Int)?\s*(?:=|\{\s*return)\s*R\.id(?:_2)?\.(\w+)', 'android.widget.FrameLayout'),
    (r'int\s+get\w*(?:View|Layout)Id\(\)\s*\{\s*return\s+R\.id(?:_2)?\.(\w+)', 'android.widget.FrameLayout'),
    (r'\.(?:setGone|setVisible|addOnClickListener|setOnClickListener|setBackgroundRes|setBackgroundColor)\(\s*R\.id(?:_2)?\.(\w+)', 'android.view.View'),
]


class Source:
    """A source file that names layouts no binding inflates, with the views it looks up."""
    def __init__(self, path, text):
        self.path = path
        src = strip_comments(text)
        pm = re.search(r'^\s*package\s+([\w.]+)', src, re.M)
        self.pkg = pm.group(1) if pm else ''
        self.imports = {m.group(1).split('.')[-1]: m.group(1) for m in re.finditer(r'^\s*import\s+([\w.]+)', src, re.M)}
        self.src = src

    resolve = Binding.resolve


def inflated_layouts(bound):
    """layout -> Node, for each layout named in the sources that no binding inflates."""
    names = collections.OrderedDict()
    texts = {}
    for d, _, fs in os.walk(SRC):
        for f in sorted(fs):
            if f.endswith(('.java', '.kt')):
                p = os.path.join(d, f)
                t = open(p, encoding='utf-8', errors='replace').read()
                if 'R.layout.' in t or f.endswith(('_ViewBinding.java', '$$ViewInjector.java')): texts[p] = t
    layouts = collections.OrderedDict()
    for p, t in sorted(texts.items()):
        s = Source(p, t)
        refs = [(m.start(), m.group(1)) for m in re.finditer(r'(?<!android\.)\bR\.layout\.(\w+)', s.src) if m.group(1) not in bound]
        target_fields = {}
        if p.endswith(('_ViewBinding.java', '$$ViewInjector.java')):   # ButterKnife: the layouts of the class it binds
            tp = p[:-len('_ViewBinding.java')] if p.endswith('_ViewBinding.java') else p[:-len('$$ViewInjector.java')]
            tt = strip_comments(texts.get(tp + '.java') or texts.get(tp + '.kt') or
                                (open(tp + '.java', encoding='utf-8', errors='replace').read() if os.path.exists(tp + '.java') else ''))
            refs = [(0, n) for n in dict.fromkeys(re.findall(r'(?<!android\.)\bR\.layout\.(\w+)', tt)) if n not in bound]
            target_fields = {n: t for t, n in re.findall(r'\b([A-Z][\w.]*)(?:<[^>]*>)?\s+(\w+)\s*[;=]', tt)}
            ts = Source(tp + '.java', tt)
            for m in re.finditer(r'target\.(\w+)\s*=[^;]*?R\.id(?:_2)?\.(\w+)', s.src):
                if m.group(1) in target_fields and refs:
                    root = layouts.setdefault(refs[0][1], Node(type=None))
                    n = root.children.setdefault(m.group(2), Node(id=m.group(2)))
                    n.type = more_specific(n.type, ts.resolve(target_fields[m.group(1)]))
        if not refs: continue
        for _, n in refs:
            layouts.setdefault(n, Node(type=None))
        casts = [(m.group(2), m.group(1)) for m in re.finditer(
            r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.]+(?:\([^()]*\))?\.)*inflate\(\s*(?:\w+\s*,\s*)?R\.layout\.(\w+)', s.src)]
        casts += [(m.group(1), m.group(2)) for m in re.finditer(
            r'inflate\(\s*(?:\w+\s*,\s*)?R\.layout\.(\w+)[^;\n]*?\)\s*as\??\s+([A-Z][\w.]*)', s.src)]
        for n, t2 in casts:
            if n in layouts and re.match(r'^[A-Z]', t2.split('.')[-1]) and not t2.endswith(('Inflater', 'Binding')):
                layouts[n].type = more_specific(layouts[n].type, s.resolve(t2))
        seen = set()
        for rx, fixed in LOOKUPS:
            for m in re.finditer(rx, s.src):
                if fixed == 'swap': vid, typ = m.group(1), m.group(2)
                elif fixed: vid, typ = m.group(1), fixed
                else: typ, vid = m.group(1), m.group(2)
                if not re.match(r'^[A-Z]', typ.split('.')[-1]) or typ in ('T', 'V', 'R') or typ.endswith('Binding'): typ = 'android.view.View'
                elif not fixed or fixed == 'swap': typ = s.resolve(typ)
                # the layout: the nearest R.layout before the lookup, else the first after it
                before = [n for pos, n in refs if pos <= m.start()]
                lay = before[-1] if before else refs[0][1]
                root = layouts[lay]
                n = root.children.get(vid)
                if n is None: n = root.children[vid] = Node(id=vid)
                n.type = more_specific(n.type, typ) if typ != 'android.view.View' or n.type is None else n.type
        # nesting: a lookup on a view that was itself looked up by id goes under that view
        var_id = {m.group(1): m.group(2) for m in re.finditer(
            r'(\w+)\s*(?::\s*[\w.<>?]+)?\s*=\s*[^;\n=]*?(?:findViewById|getView|findView)\s*(?:<[^>]*>)?\(\s*R\.id(?:_2)?\.(\w+)', s.src)}
        for m in re.finditer(r'(\w+)\s*(?:!!|\?)?\.\s*(?:findViewById|getView|findView)\s*(?:<[^>]*>)?\(\s*R\.id(?:_2)?\.(\w+)', s.src):
            pid, cid = var_id.get(m.group(1)), m.group(2)
            if not pid or pid == cid: continue
            for _, lay in refs:
                root = layouts[lay]
                if pid in root.children and cid in root.children and not is_descendant(root.children[cid], pid):
                    par = root.children[pid]
                    if par.type in (None, 'android.view.View'): par.type = 'android.widget.FrameLayout'
                    if is_group(par.type) or tag(par.type) in ('FrameLayout', 'LinearLayout', 'RelativeLayout'):
                        NEST.append((lay, pid, cid))
    for lay, pid, cid in NEST:
        root = layouts[lay]
        if cid in root.children and pid in root.children:
            root.children[pid].children[cid] = root.children.pop(cid)
        elif cid in root.children and find(root, pid):
            find(root, pid).children[cid] = root.children.pop(cid)
    for n, root in layouts.items():
        if root.type is None: root.type = 'android.widget.LinearLayout'
        if root.children and not is_group(root.type) and tag(root.type) not in ('FrameLayout', 'LinearLayout', 'RelativeLayout'):
            root.children.clear()   # a view inflated as the root itself (e.g. a TextView item)
    return layouts


NEST = []


def is_descendant(node, vid):
    return any(c.id == vid or is_descendant(c, vid) for c in node.children.values())


KEPT = set(l.strip() for l in open(os.path.join(ROOT, 'build-tools/kept-layouts.txt')) if l.strip() and not l.startswith('#'))


def hand_written(path):
    return os.path.exists(path) and ('hand-written' in open(path, encoding='utf-8').read(300) or os.path.basename(path)[:-4] in KEPT)


def main():
    bindings = load()
    if '--check' in sys.argv:
        bad = check(bindings)
        print('%d bindings, %d lookups, %d missing' % (len(bindings), sum(len(b.views) for b in bindings), bad))
        sys.exit(1 if bad else 0)
    layouts = build_layouts(bindings)
    os.makedirs(OUT, exist_ok=True)
    more = inflated_layouts(set())
    for name, L in layouts.items():   # a bound layout that code also searches by id: add the views it finds
        rt = L['root'].type or 'android.view.View'
        if not L['merge'] and not is_group(rt) and tag(rt) not in ('FrameLayout', 'LinearLayout', 'RelativeLayout'): continue
        for vid, n in (more[name].children.items() if name in more else ()):
            if not find(L['root'], vid) and not n.include:
                L['root'].children[vid] = n
    for name, L in layouts.items():
        if not hand_written(os.path.join(OUT, name + '.xml')):
            open(os.path.join(OUT, name + '.xml'), 'w').write(render(name, L))
    print('%d bindings -> %d layouts' % (len(bindings), len(layouts)))
    more = collections.OrderedDict((n, r) for n, r in more.items() if n not in layouts)
    for name, root in more.items():
        if not hand_written(os.path.join(OUT, name + '.xml')):
            open(os.path.join(OUT, name + '.xml'), 'w').write(render(name, dict(root=root, merge=False)))
    print('%d layouts that no binding inflates, %d views' % (len(more), sum(len(r.children) for r in more.values())))
    for c in sorted(set(CONFLICTS)): print('type conflict (first kept):', *c)
    for g in sorted(set(GROUP_FIX), key=str): print('children under a view not known to be a ViewGroup:', *g)


if __name__ == '__main__':
    main()
