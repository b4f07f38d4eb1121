#!/usr/bin/env python3
"""Dev-time helper: finds which files of src/main/java compile with what is in the build now.

Usage (from the repository root, after `mvn -B generate-sources` so that target/classes and R exist):
  python3 build-tools/grow.py [--write] [PATTERN ...]
Candidates are the files already in build-tools/included.txt plus those matching PATTERN (Ant-like globs relative
to src/main/java; default: every file). It compiles them (kotlinc, then javac, as the Maven build does), drops each
file that has an error, and repeats until all that is left compiles. It prints the files that came in and, per file
left out, its first error (target/grow/errors.txt). With --write it rewrites build-tools/included.txt."""
import fcntl, fnmatch, os, re, subprocess, sys, shutil, time
from collections import defaultdict

ROOT = os.getcwd()
SRC = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs')
GEN = os.path.join(ROOT, 'target/generated-sources/r')
WORK = os.path.join(ROOT, 'target/grow')
LIST = os.path.join(ROOT, 'build-tools/included.txt')
EXCLUDED = os.path.join(ROOT, 'build-tools/excluded.txt')  # files kept out even when they compile (duplicates)
KOTLIN = '2.2.21'
XMX = os.environ.get('GROW_XMX', '4g')          # heap of kotlinc and javac
SLOTS = int(os.environ.get('GROW_SLOTS', '5'))  # compiles at once on this machine, across worktrees


def take_slot():
    while True:
        for i in range(SLOTS):
            fh = open(f'/tmp/grow-slot-{i}.lock', 'w')
            try:
                fcntl.flock(fh, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return fh
            except OSError:
                fh.close()
        time.sleep(2)


def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def classpath():
    f = os.path.join(WORK, 'cp.txt')
    if not os.path.exists(f) or os.path.getmtime(f) < os.path.getmtime(os.path.join(ROOT, 'pom.xml')):
        sh(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.includeScope=compile', '-Dmdep.outputFile=' + f])
    return open(f).read().strip() + ':' + os.path.join(ROOT, 'target/classes')


def kotlin_compiler_cp():
    f = os.path.join(WORK, 'kcp.txt')
    if not os.path.exists(f):
        d = os.path.join(WORK, 'kc')
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'pom.xml'), 'w').write(
            '<project><modelVersion>4.0.0</modelVersion><groupId>t</groupId><artifactId>t</artifactId><version>1</version>'
            '<dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>'
            f'<version>{KOTLIN}</version></dependency></dependencies></project>')
        sh(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:build-classpath', '-Dmdep.outputFile=' + f])
    return open(f).read().strip()


def files_under(d, exts):
    out = []
    for base, _, names in os.walk(d):
        out += [os.path.join(base, n) for n in names if n.endswith(exts)]
    return out


def read_list(path=LIST):
    pats = []
    if os.path.exists(path):
        pats = [l.strip() for l in open(path) if l.strip() and not l.startswith('#')]
    return pats


def matches(rel, pats):
    return any(fnmatch.fnmatchcase(rel, p.replace('**/', '*').replace('**', '*')) for p in pats)


def kotlinc(files, out):
    kt = [f for f in files if f.endswith('.kt')]
    shutil.rmtree(out, ignore_errors=True); os.makedirs(out)
    stub_files = files_under(STUBS, ('.kt', '.java'))
    args = ['java', '-Xmx' + XMX, '-cp', kotlin_compiler_cp(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
            '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-Xnullability-annotations=@android.annotation:warn',
            '-Xplugin=' + os.path.expanduser(f'~/.m2/repository/org/jetbrains/kotlin/kotlin-parcelize-compiler/{KOTLIN}/kotlin-parcelize-compiler-{KOTLIN}.jar'),
            '-nowarn', '-cp', classpath(), '-d', out]
    argf = os.path.join(WORK, 'kargs.txt')
    open(argf, 'w').write('\n'.join('"%s"' % a for a in files + stub_files + files_under(GEN, ('.java',))))
    r = sh(args + ['@' + argf])
    open(os.path.join(WORK, 'kotlinc.log'), 'w').write(r.stdout + r.stderr)
    bad = defaultdict(list)
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r'^(?:e: )?(?:file://)?([^:\s]+\.kt):(\d+):(\d+):? (?:error: )?(.*)', line)
        if m and ' warning: ' not in line:
            bad[os.path.join(ROOT, m.group(1))].append(f'{m.group(2)}: {m.group(4)}')
        elif line.startswith('e: ') or line.startswith('error:') or line.startswith('exception:'):
            bad['?'].append(line)
    return bad, kt


def javac(files, kout, out):
    java = [f for f in files if f.endswith('.java')]
    shutil.rmtree(out, ignore_errors=True); os.makedirs(out)
    argf = os.path.join(WORK, 'jargs.txt')
    srcs = java + files_under(STUBS, ('.java',)) + files_under(GEN, ('.java',))
    open(argf, 'w').write('\n'.join('"%s"' % a for a in srcs))
    r = sh(['javac', '-J-Xmx' + XMX, '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '--release', '17',
            '-cp', classpath() + ':' + kout, '-d', out, '@' + argf])
    open(os.path.join(WORK, 'javac.log'), 'w').write(r.stdout + r.stderr)
    bad = defaultdict(list)
    for line in r.stdout.splitlines() + r.stderr.splitlines():
        m = re.match(r'^([^:\s]+\.java):(\d+): error: (.*)', line)
        if m:
            bad[os.path.join(ROOT, m.group(1))].append(f'{m.group(2)}: {m.group(3)}')
    if r.returncode != 0 and not bad:
        bad['?'].append(r.stderr[-2000:])
    return bad


def main():
    write = '--write' in sys.argv
    pats = [a for a in sys.argv[1:] if not a.startswith('--')] or ['**']
    os.makedirs(WORK, exist_ok=True)
    old = read_list()
    allf = sorted(files_under(SRC, ('.kt', '.java')))
    rel = lambda f: os.path.relpath(f, SRC)
    excluded = read_list(EXCLUDED)
    cand = [f for f in allf if (matches(rel(f), old) or matches(rel(f), pats)) and not matches(rel(f), excluded)]
    dropped = {}
    slot = take_slot()
    while True:
        kbad, _ = kotlinc(cand, os.path.join(WORK, 'k'))
        if '?' in kbad and len(kbad) == 1:
            print('kotlinc failed:', '\n'.join(kbad['?'][:20])); sys.exit(2)
        stubs_kbad = [f for f in kbad if f.startswith(STUBS)]
        if stubs_kbad:
            print('errors in stubs/:', {f: kbad[f][:3] for f in stubs_kbad}); sys.exit(2)
        if kbad:
            for f, e in kbad.items():
                if f != '?':
                    dropped[f] = e
            cand = [f for f in cand if f not in kbad]
            print(f'kotlin: dropped {len(kbad)} files, {len(cand)} left', flush=True)
            continue
        jbad = javac(cand, os.path.join(WORK, 'k'), os.path.join(WORK, 'j'))
        if '?' in jbad and len(jbad) == 1:
            print('javac failed:', jbad['?'][0]); sys.exit(2)
        stubs_bad = [f for f in jbad if f.startswith(STUBS) or f.startswith(GEN)]
        if stubs_bad:
            print('errors in stubs/generated:', {f: jbad[f][:3] for f in stubs_bad}); sys.exit(2)
        if not jbad:
            break
        for f, e in jbad.items():
            dropped[f] = e
        cand = [f for f in cand if f not in jbad]
        print(f'java: dropped {len(jbad)} files, {len(cand)} left', flush=True)
    new = sorted(rel(f) for f in cand)
    with open(os.path.join(WORK, 'errors.txt'), 'w') as fh:
        for f in sorted(dropped):
            if f not in cand:
                fh.write(f'{rel(f)}\t{dropped[f][0]}\n')
    print(f'{len(new)} files compile; {len([f for f in new if not matches(f, old)])} new')
    if write:
        head = [l for l in open(LIST) if l.startswith('#')] if os.path.exists(LIST) else []
        open(LIST, 'w').write(''.join(head) + '\n'.join(new) + '\n')


main()
