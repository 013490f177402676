#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Lays target/src-built: links to the files of src/main/java less the pending list of pom.xml
   (unless the first argument is "true", the profile "all") and less the left-out list.
2. Unpacks the classes of the AARs that copy-dependencies put in target/aars (Maven puts no AAR on
   a class path): main ones into target/classes, test-only ones into target/test-classes.
3. Copies each AAR's res/ to target/aar-res with the rewrites that Debian's aapt (v1, API 29
   framework) needs, runs aapt to make the R classes and the resource APK that Robolectric loads,
   and puts android:lStar, which aapt can't know, back into the R classes.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
SRC = os.path.join(BASE, 'src', 'main', 'java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Packages whose R the code imports besides the app's own.
EXTRA_R = ['app', 'tech.cybevel.filepicker', 'tech.cybevel.imagepicker']
LSTAR = '0x01010647'


def pom_list(name):
    text = open(os.path.join(BASE, 'pom.xml'), encoding='utf-8').read()
    m = re.search(r'<!--%s\n(.*?)%s-->' % (name, name), text, re.S)
    return {l.strip() for l in (m.group(1) if m else '').splitlines() if l.strip()}


def lay_sources(build_all):
    out = os.path.join(TARGET, 'src-built')
    shutil.rmtree(out, ignore_errors=True)
    skip = pom_list('LEFTOUT') | (set() if build_all else pom_list('PENDING'))
    for root, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), SRC)
            if rel in skip:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(root, f), dest)
    os.makedirs(out, exist_ok=True)


def unpack_classes(aars, dest):
    os.makedirs(dest, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    jar = z.open(name)
                    with zipfile.ZipFile(io.BytesIO(jar.read())) as j:
                        for e in j.namelist():
                            if e.endswith('/') or e.startswith('META-INF/MANIFEST'):
                                continue
                            j.extract(e, dest)


def fix_values(text, lstar_styleables):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        body = m.group(0)
        if 'android:lStar' in body:
            lstar_styleables.add(m.group(1))
            body = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', '', body)
        return re.sub(r'<attr [^>]*name="android:[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), body)
    text = re.sub(r'<declare-styleable name="([^"]+)".*?</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def copy_res(aar, dest, lstar_styleables, macros):
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not names:
            return False
        for n in names:
            parts = n.split('/')
            if len(parts) != 3:
                continue
            folder = parts[1]
            m = re.search(r'-v(\d+)$', folder)
            if m and int(m.group(1)) >= 30:
                continue
            data = z.read(n)
            path = os.path.join(dest, folder, parts[2])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    for mm in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[mm.group(1)] = mm.group(2).strip()
                    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                    text = fix_values(text, lstar_styleables)
                else:
                    text = re.sub(r'"@id/', '"@+id/', text)
                    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
                data = text.encode('utf-8')
            with open(path, 'wb') as f:
                f.write(data)
    return True


def inline_macros(dirs, macros):
    if not macros:
        return
    pattern = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    for d in dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if not f.endswith('.xml'):
                    continue
                p = os.path.join(root, f)
                text = open(p, encoding='utf-8').read()
                new = text
                for _ in range(5):
                    new = pattern.sub(lambda m: macros.get(m.group(1), m.group(0)), new)
                if new != text:
                    open(p, 'w', encoding='utf-8').write(new)


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        text = z.read('AndroidManifest.xml').decode('utf-8')
    return re.search(r'package="([^"]+)"', text).group(1)


def patch_lstar(gen_dir, styleables):
    """Puts android:lStar back into the styleables it was taken from, in id order."""
    for root, _, files in os.walk(gen_dir):
        for f in files:
            if f != 'R.java':
                continue
            p = os.path.join(root, f)
            text = open(p, encoding='utf-8').read()
            for name in styleables:
                m = re.search(r'(public static (?:final )?int\[\] %s\s*=\s*\{)([^}]*)(\};)' % re.escape(name), text)
                if not m:
                    continue
                ids = [s.strip() for s in m.group(2).split(',') if s.strip()]
                if LSTAR in ids:
                    continue
                pos = sum(1 for i in ids if int(i, 16) < int(LSTAR, 16))
                ids.insert(pos, LSTAR)
                decl = '\n        public static int %s_android_lStar = %d;' % (name, pos)
                text = text[:m.start()] + m.group(1) + ', '.join(ids) + m.group(3) + decl + text[m.end():]

                def shift(mm):
                    idx = int(mm.group(3))
                    return '%s%s = %d;' % (mm.group(1), mm.group(2), idx + 1 if idx >= pos else idx)
                text = re.sub(r'(public static (?:final )?int )(%s_(?!android_lStar\b)\w+)\s*=\s*(\d+);' % re.escape(name),
                              shift, text)
            open(p, 'w', encoding='utf-8').write(text)


def prune_library_r(gen_dir, aars):
    """Keeps in each library package's R only the symbols its AAR's R.txt declares (aapt writes
    every resource into every R, which makes javac's work huge); the app's own R packages stay whole."""
    declared = {}
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            text = z.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
        pkg = aar_package(aar)
        syms = declared.setdefault(pkg, set())
        for line in text.splitlines():
            parts = line.split()
            if len(parts) >= 3:
                syms.add((parts[1], parts[2]))
    field = re.compile(r'public static (?:final )?int(?:\[\])?\s+(\w+)\s*=\s*(?:\{[^}]*\}|[^;]+);')
    for pkg, syms in declared.items():
        path = os.path.join(gen_dir, *pkg.split('.'), 'R.java')
        if not os.path.exists(path):
            continue
        if not syms:
            os.remove(path)
            continue
        text = open(path, encoding='utf-8').read()
        out = ['package %s;\n\npublic final class R {' % pkg]
        for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
            kept = [m.group(0) for m in field.finditer(cls.group(2)) if (cls.group(1), m.group(1)) in syms]
            if kept:
                out.append('    public static final class %s {' % cls.group(1))
                out += ['        ' + k for k in kept]
                out.append('    }')
        out.append('}\n')
        open(path, 'w', encoding='utf-8').write('\n'.join(out))


def run_aapt(res_dirs, packages):
    gen = os.path.join(TARGET, 'generated-sources', 'aapt')
    out = os.path.join(TARGET, 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    os.makedirs(out, exist_ok=True)
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    shutil.copy(manifest, os.path.join(out, 'AndroidManifest.xml'))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', manifest, '-I', FRAMEWORK]
    app_res = os.path.join(BASE, 'src', 'main', 'res')
    if os.path.isdir(app_res):
        cmd += ['-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-J', gen, '--extra-packages', ':'.join(packages + EXTRA_R),
            '--output-text-symbols', out, '-F', os.path.join(out, 'resources.ap_')]
    r = subprocess.run(cmd)
    if r.returncode != 0:
        sys.exit('aapt failed')
    return gen


def main():
    build_all = len(sys.argv) > 1 and sys.argv[1] == 'true'
    lay_sources(build_all)

    main_dir = os.path.join(TARGET, 'aars', 'main')
    test_dir = os.path.join(TARGET, 'aars', 'test')
    main_aars = sorted(os.path.join(main_dir, f) for f in os.listdir(main_dir)) if os.path.isdir(main_dir) else []
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = sorted(os.path.join(test_dir, f) for f in os.listdir(test_dir)
                       if f not in main_names) if os.path.isdir(test_dir) else []

    stamp = os.path.join(TARGET, 'aars', 'unpacked.stamp')
    key = '\n'.join(os.path.basename(a) for a in main_aars + test_aars)
    res_root = os.path.join(TARGET, 'aar-res')
    if not os.path.exists(stamp) or open(stamp).read() != key:
        unpack_classes(main_aars, os.path.join(TARGET, 'classes'))
        unpack_classes(test_aars, os.path.join(TARGET, 'test-classes'))
        shutil.rmtree(res_root, ignore_errors=True)
        lstar, macros, dirs = set(), {}, []
        for aar in main_aars:
            d = os.path.join(res_root, os.path.basename(aar)[:-4])
            if copy_res(aar, d, lstar, macros):
                dirs.append(d)
        inline_macros(dirs, macros)
        with open(os.path.join(res_root, 'lstar.txt'), 'w') as f:
            f.write('\n'.join(sorted(lstar)))
        with open(stamp, 'w') as f:
            f.write(key)
    dirs = sorted(os.path.join(res_root, d) for d in os.listdir(res_root)
                  if os.path.isdir(os.path.join(res_root, d)))
    lstar = [l for l in open(os.path.join(res_root, 'lstar.txt')).read().split('\n') if l]
    packages = []
    for aar in main_aars:
        pkg = aar_package(aar)
        if pkg not in packages and pkg != 'tech.cybevel.ixdavan':
            packages.append(pkg)
    gen = run_aapt(dirs, packages)
    patch_lstar(gen, lstar)
    prune_library_r(gen, main_aars)


if __name__ == '__main__':
    main()
