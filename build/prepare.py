#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks each AAR that Maven copied to target/aars: classes.jar and libs/*.jar into
   target/classes (so they are on every class path; the app's own classes of an earlier build are dropped
   from there at each build), res/ and the manifest into target/aar-res.
2. Rewrites the AARs' res into forms that Debian's aapt tools (older than the AARs) read.
3. Pins the ids that hand-kept R.java files and id holder classes give (values that the code keeps) in a
   generated values/public.xml, for each such resource that exists, so that aapt2 gives it the same id.
   Runs aapt2 over src/main/res (so that it wins) and every AAR's res: R classes for the app's
   R packages that have no hand-kept R.java, and for every AAR package, plus target/resources.ap_.
4. Copies src/main/java and stubs/ to target/src-main, less the files that build/excluded.txt names.
   The R classes are compiled here, apart from the rest (they are large, and change only with res).
5. Writes com/android/tools/test_config.properties so that Robolectric finds the app's resources, and puts
   Robolectric's system fonts in target/test-classes (the app's package `fonts` would hide them).
6. Makes the stand-in server's throwaway TLS key, a certificate naming every host in stubs/server/hosts, and the
   trust store that the app's runs name (surefire's argLine), in target/server (keytool; nothing of it is committed).
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, time, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
AARS = os.path.join(T, 'aars')
AAR_RES = os.path.join(T, 'aar-res')
CLASSES = os.path.join(T, 'classes')
MAIN = os.path.join(ROOT, 'src', 'main')
SRC_COPY = os.path.join(T, 'src-main')
R_DIR = os.path.join(T, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.selvoro.ge.app'
AAR_CLASSES = os.path.join(AAR_RES, '.classes')
NEWER_ATTRS = os.path.join(AAR_RES, '.newer-attrs')
STABLE_IDS = os.path.join(T, 'stable-ids.txt')
ANDROID_ALL = '~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar'


def unpack_aars():
    stamp = os.path.join(AAR_RES, '.stamp')
    names = sorted(f for f in os.listdir(AARS) if f.endswith('.aar'))
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(names) and os.path.exists(NEWER_ATTRS):
        return
    shutil.rmtree(AAR_RES, ignore_errors=True)
    shutil.rmtree(CLASSES, ignore_errors=True)
    if os.path.exists(os.path.join(T, 'r-classes.sha1')):
        os.remove(os.path.join(T, 'r-classes.sha1'))
    os.makedirs(CLASSES, exist_ok=True)
    extracted, newer = [], set()
    for name in names:
        out = os.path.join(AAR_RES, name[:-4])
        os.makedirs(out)
        with zipfile.ZipFile(os.path.join(AARS, name)) as aar:
            for entry in aar.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    jar = os.path.join(out, os.path.basename(entry))
                    with open(jar, 'wb') as f:
                        f.write(aar.read(entry))
                    with zipfile.ZipFile(jar) as j:
                        for e in j.namelist():
                            if e.endswith('/') or e.startswith('META-INF/versions/') or e == 'module-info.class':
                                continue
                            j.extract(e, CLASSES)
                            extracted.append(e)
                    os.remove(jar)
                elif entry.startswith('res/') or entry == 'AndroidManifest.xml':
                    aar.extract(entry, out)
        fix_res(os.path.join(out, 'res'), newer)
    drop_redefined_attrs()
    with open(AAR_CLASSES, 'w') as f:
        f.write('\n'.join(extracted))
    with open(NEWER_ATTRS, 'w') as f:
        f.write('\n'.join(sorted(' '.join(pair) for pair in newer)))
    with open(stamp, 'w') as f:
        f.write('\n'.join(names))


# framework attributes newer than the framework-res that aapt reads
NEWER_NAMES = (r'lStar|fontVariationSettings|ttcIndex|fontProviderSystemFontFamily|windowSplashScreen\w*|'
               r'dialogCornerRadius|windowLayoutInDisplayCutoutMode')


def fix_res(res, newer):
    """aapt v1 can't read some of what aapt2 writes: make it the older form. Adds to newer each (styleable,
    framework attr) that is dropped from a styleable, for restore_newer_attrs."""
    if not os.path.isdir(res):
        return
    # Glance's app widget layouts stand only in layout-v31/-v33 (generated layouts its R names), in forms aapt v1 reads.
    glance = os.path.basename(os.path.dirname(res)).startswith('glance-appwidget')
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30 and not (glance and d.startswith('layout-')):
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = original = f.read()
        # macros (aapt2 only): put each macro's value where it is used
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        for _ in range(3):
            text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            for m in re.finditer(r'<declare-styleable name="([^"]+)"[^>]*>(.*?)</declare-styleable>', new, re.S):
                newer.update((m.group(1), a) for a in re.findall(r'<attr name="android:(%s)"' % NEWER_NAMES, m.group(2)))
            new = fix_values(new)
        else:
            # attributes the framework-res of aapt does not know: drop them
            new = re.sub(r'\s+android:(%s)="[^"]*"' % NEWER_NAMES, '', new)
            # an id used before the line that declares it: aapt v1 wants it declared there
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != original:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


ATTR = re.compile(r'\s*<attr\b([^>]*?)(/>|>.*?</attr>)', re.S)
NEWER = re.compile(r'android:(%s)$' % NEWER_NAMES)


def attr_name(a):
    m = re.search(r'name="([^"]+)"', a)
    return m.group(1) if m else ''


def fix_values(text):
    # an attr of a newer platform, in a styleable or a style: drop it
    text = ATTR.sub(lambda m: '' if NEWER.match(attr_name(m.group(1))) else m.group(0), text)
    text = re.sub(r'\s*<item name="android:[^"]+"[^>]*>.*?</item>',
                  lambda m: '' if NEWER.match(attr_name(m.group(0))) else m.group(0), text, flags=re.S)
    # a percentage as a dimen
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    # format= on a redeclared framework attr
    text = ATTR.sub(lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)) if attr_name(m.group(1)).startswith('android:') else m.group(0), text)
    # the same attr twice in one styleable
    def dedupe(m):
        seen = set()
        def one(a):
            name = attr_name(a.group(1))
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return ATTR.sub(one, m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)


def drop_redefined_attrs():
    """An attr that an earlier AAR already defines (ExoPlayer 2 and Media3 share names): keep the first."""
    defined = set()
    for path in sorted(glob.glob(os.path.join(AAR_RES, '*', 'res', 'values', '*.xml'))):
        text = open(path, encoding='utf-8').read()
        here = set()
        def one(m):
            name = attr_name(m.group(1))
            if name.startswith('android:') or ('format=' not in m.group(1) and m.group(2) == '/>'):
                return m.group(0)
            if name in defined:
                before = m.string[:m.start()]
                if before.rfind('<declare-styleable') <= before.rfind('</declare-styleable>'):
                    return ''
                return re.sub(r'<attr\b.*', '<attr name="%s"/>' % name, m.group(0), flags=re.S)
            here.add(name)
            return m.group(0)
        new = ATTR.sub(one, text)
        defined |= here
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def hand_kept_r():
    found = set()
    for r in glob.glob(os.path.join(MAIN, 'java', '**', 'R.java'), recursive=True):
        found.add(os.path.relpath(os.path.dirname(r), os.path.join(MAIN, 'java')).replace(os.sep, '.'))
    return found


def used_r_packages():
    pkgs = set()
    for path in glob.glob(os.path.join(SRC_COPY, '**', '*.*'), recursive=True):
        if path.endswith(('.kt', '.java')):
            text = open(path, encoding='utf-8', errors='replace').read()
            for m in re.finditer(r'^import ([\w.]+)\.R\b', text, re.M):
                pkgs.add(m.group(1))
            # a Java file that reads R of its own package without importing one
            if path.endswith('.java') and not re.search(r'^import [\w.]+\.R;', text, re.M) \
                    and re.search(r'(?<![\w.])R\.(?:id|layout|styleable|string|drawable|color|dimen|style)\.', text):
                pkgs.add(re.search(r'^package ([\w.]+);', text, re.M).group(1))
    return pkgs


HELD_ID = re.compile(r'public static (?:final )?int (\w+) = (21[34]\d{7});')
VALUE_TYPES = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
               'integer': 'integer', 'bool': 'bool', 'plurals': 'plurals', 'fraction': 'fraction',
               'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'drawable': 'drawable'}


def held_ids():
    """(type, name) -> id from the hand-kept R.java files, then from classes that hold ids by number."""
    by_type = {}
    ids = {}
    holders = []
    for path in glob.glob(os.path.join(MAIN, 'java', '**', '*.java'), recursive=True):
        text = open(path, encoding='utf-8', errors='replace').read()
        if os.path.basename(path) == 'R.java':
            cls = None
            for line in text.splitlines():
                m = re.search(r'class (\w+)', line)
                if m and m.group(1) != 'R':
                    cls = m.group(1)
                m = HELD_ID.search(line)
                if m and cls and cls != 'styleable':
                    by_type.setdefault(cls, set()).add((int(m.group(2)) >> 16) & 0xff)
                    ids.setdefault((cls, m.group(1)), int(m.group(2)))
        elif HELD_ID.search(text):
            holders.append(text)
    type_of = {min(b): t for t, b in by_type.items()}
    taken = set(ids.values())
    for text in holders:
        for name, value in HELD_ID.findall(text):
            value = int(value)
            t = type_of.get((value >> 16) & 0xff)
            if t and value not in taken and (t, name) not in ids:
                ids[(t, name)] = value
                taken.add(value)
    return ids


def defined_resources(res_dirs):
    found = set()
    for res in res_dirs:
        for d in os.listdir(res) if os.path.isdir(res) else []:
            kind = d.split('-')[0]
            for f in glob.glob(os.path.join(res, d, '*')):
                name = os.path.basename(f).split('.')[0]
                if kind == 'values':
                    text = open(f, encoding='utf-8', errors='replace').read()
                    for tag, n in re.findall(r'<([\w-]+)\s+(?:[\w:]+="[^"]*"\s+)*name="([^"]+)"', text):
                        if tag in VALUE_TYPES:
                            found.add((VALUE_TYPES[tag], n))
                    for t, n in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                        found.add((t, n))
                    for n, t in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
                        found.add((t, n))
                else:
                    found.add((kind, name))
                    if kind in ('layout', 'menu') and f.endswith('.xml'):
                        for n in re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8', errors='replace').read()):
                            found.add(('id', n))
    return found


def write_public_xml(res_dirs):
    out = os.path.join(T, 'pinned-res', 'values')
    shutil.rmtree(os.path.dirname(out), ignore_errors=True)
    os.makedirs(out)
    found = defined_resources(res_dirs)
    lines, stable = ['<resources>'], []
    for (t, name), value in sorted(held_ids().items(), key=lambda kv: kv[1]):
        if t == 'id':
            # an id is only a number: declare each one the code holds, so its value stays
            lines.append('    <item type="id" name="%s"/>' % name)
        if t == 'attr' and (t, name) in found:
            # a public attr makes aapt2 move every other attr to a type of its own (^attr-private): a stable id instead
            stable.append('%s:attr/%s = 0x%08x' % (APP_PACKAGE, name, value))
        elif (t, name) in found or t == 'id':
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (t, name, value))
    lines.append('</resources>')
    with open(os.path.join(out, 'public.xml'), 'w') as f:
        f.write('\n'.join(lines) + '\n')
    with open(STABLE_IDS, 'w') as f:
        f.write('\n'.join(stable) + '\n')
    return os.path.dirname(out)


def run_aapt():
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    res_dirs = [os.path.join(MAIN, 'res')]
    packages = set()
    # media3 and the older ExoPlayer give layouts of the same names (the first -S wins); the app's players are media3's
    for d in sorted(os.listdir(AAR_RES), key=lambda d: (d.startswith('exoplayer-'), d)):
        base = os.path.join(AAR_RES, d)
        if not os.path.isdir(base):
            continue
        mf = os.path.join(base, 'AndroidManifest.xml')
        pkg = manifest_package(mf) if os.path.exists(mf) else None
        if os.path.isdir(os.path.join(base, 'res')) and os.listdir(os.path.join(base, 'res')):
            res_dirs.append(os.path.join(base, 'res'))
        if pkg:
            packages.add(pkg)
    res_dirs.insert(0, write_public_xml(res_dirs))
    packages |= used_r_packages() - hand_kept_r()
    packages.discard(APP_PACKAGE)
    # aapt2: each res folder compiled apart, then linked; aapt v1 can't give the hand-kept ids of types that come before
    # attr (its first type is always attr, 0x7f01, where the hand-kept R classes hold anim)
    flat = os.path.join(T, 'flat-res')
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    compiled = []
    for i, r in enumerate(res_dirs):
        compiled.append(os.path.join(flat, '%03d.zip' % i))
        if subprocess.run(['aapt2', 'compile', '--dir', r, '-o', compiled[-1]]).returncode != 0:
            sys.exit('aapt2 compile failed for %s (its errors are above)' % r)
    cmd = ['aapt2', 'link', '--auto-add-overlay', '--no-version-vectors', '--non-final-ids', '--stable-ids', STABLE_IDS,
           '--manifest', os.path.join(MAIN, 'AndroidManifest.xml'), '-I', FRAMEWORK, compiled[0]]
    # an overlay wins over the ones before it: the app's res last, so it wins (as the first -S did for aapt v1)
    for c in reversed(compiled[1:]):
        cmd += ['-R', c]
    cmd += ['-A', os.path.join(MAIN, 'assets')] if os.path.isdir(os.path.join(MAIN, 'assets')) else []
    cmd += ['--java', R_DIR, '--custom-package', APP_PACKAGE, '--extra-packages', ':'.join(sorted(packages)),
            '-o', os.path.join(T, 'resources.ap_')]
    if subprocess.run(cmd).returncode != 0:
        sys.exit('aapt2 failed (its errors are above)')


def restore_newer_attrs():
    """Puts the framework attrs that fix_res dropped back into the styleables of the R classes, with the framework's
    ids (Robolectric's framework has them): the libraries read them by index, e.g. ColorStateListItem_android_lStar."""
    dropped = [l.split() for l in open(NEWER_ATTRS).read().split('\n') if l]
    out = subprocess.run(['javap', '-constants', '-cp', os.path.expanduser(ANDROID_ALL), 'android.R$attr'],
                         capture_output=True, text=True, check=True).stdout
    ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (\d+);', out)}
    for path in glob.glob(os.path.join(R_DIR, '**', 'R.java'), recursive=True):
        text = original = open(path, encoding='utf-8').read()
        for styleable, attr in dropped:
            array = re.search(r'public static (?:final )?int\[\] %s\s*=\s*\{([^}]*)\};' % styleable, text)
            if attr not in ids or not array or re.search(r' %s_android_%s\s*=' % (styleable, attr), text):
                continue
            values = [int(v, 16) for v in array.group(1).replace(',', ' ').split()]
            pos = sum(1 for v in values if v < ids[attr])
            values.insert(pos, ids[attr])
            field = re.compile(r'(public static (?:final )?int %s_(?:android_)?[a-z]\w*\s*=\s*)(\d+);' % styleable)
            text = field.sub(lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)) + ';', text)
            array = re.search(r'public static (?:final )?int\[\] %s\s*=\s*\{([^}]*)\};' % styleable, text)
            text = (text[:array.start(1)] + ' ' + ', '.join('0x%08x' % v for v in values) + ' ' + text[array.end(1):array.end()]
                    + '\n        public static int %s_android_%s = %d;' % (styleable, attr, pos) + text[array.end():])
        if text != original:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)


def compile_r():
    import hashlib
    digest = hashlib.sha1()
    sources = sorted(glob.glob(os.path.join(R_DIR, '**', '*.java'), recursive=True))
    for path in sources:
        digest.update(path.encode())
        digest.update(open(path, 'rb').read())
    stamp = os.path.join(T, 'r-classes.sha1')
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest():
        return
    subprocess.run(['javac', '-J-Xmx5g', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', CLASSES] + sources, check=True)
    with open(stamp, 'w') as f:
        f.write(digest.hexdigest())


def excluded_patterns():
    pats = []
    for line in open(os.path.join(ROOT, 'build', 'excluded.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            pats.append(line + '**' if line.endswith('/') else line)
    return pats


def copy_sources():
    shutil.rmtree(SRC_COPY, ignore_errors=True)
    pats = excluded_patterns()
    for root in (os.path.join(MAIN, 'java'), os.path.join(ROOT, 'stubs')):
        if not os.path.isdir(root):
            continue
        for dirpath, _, files in os.walk(root):
            for f in files:
                src = os.path.join(dirpath, f)
                rel = os.path.relpath(src, root).replace(os.sep, '/')
                if any(fnmatch.fnmatchcase(rel, p) for p in pats):
                    continue
                dst = os.path.join(SRC_COPY, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)


def drop_own_classes():
    """Deletes the app's classes of an earlier build, so that none of a file now excluded is left to resolve."""
    keep = set(open(AAR_CLASSES).read().split('\n'))
    for dirpath, _, files in os.walk(CLASSES):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), CLASSES).replace(os.sep, '/')
            if rel not in keep and not re.match(r'R(\$.*)?\.class$', f):
                os.remove(os.path.join(dirpath, f))


def robolectric_config():
    # The app's own package `fonts` puts a fonts/ directory in target/classes, which would hide the system fonts
    # that Robolectric's native graphics look up as the class path resource fonts/; test-classes comes first.
    fonts = os.path.join(T, 'test-classes', 'fonts')
    if not os.path.isdir(fonts):
        jar = glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/nativeruntime-dist-compat/*/*.jar'))[0]
        with zipfile.ZipFile(jar) as j:
            j.extractall(os.path.join(T, 'test-classes'), [e for e in j.namelist() if e.startswith('fonts/')])
    out = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(MAIN, 'AndroidManifest.xml'))
        f.write('android_merged_resources=%s\n' % os.path.join(MAIN, 'res'))
        f.write('android_merged_assets=%s\n' % os.path.join(MAIN, 'assets'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def server_certificate():
    out, hosts = os.path.join(T, 'server'), os.path.join(ROOT, 'stubs', 'server', 'hosts')
    key, trust, crt = (os.path.join(out, n) for n in ('server.p12', 'truststore.p12', 'server.crt'))
    # Made again when the hosts file changes or the 30-day certificate nears its end.
    if os.path.exists(trust) and os.path.getmtime(key) >= os.path.getmtime(hosts) and time.time() - os.path.getmtime(key) < 25 * 86400:
        return
    os.makedirs(out, exist_ok=True)
    for f in (key, trust, crt):
        if os.path.exists(f):
            os.remove(f)
    names = sorted({n for l in open(hosts) if not l.startswith('#') for n in l.split()[1:]})
    store = ['-storepass', 'changeit', '-storetype', 'PKCS12']
    subprocess.run(['keytool', '-genkeypair', '-alias', 'server', '-keyalg', 'RSA', '-keysize', '2048', '-validity', '30',
                    '-dname', 'CN=stand-in server', '-ext', 'SAN=' + ','.join('dns:' + n for n in names),
                    '-keystore', key, '-keypass', 'changeit'] + store, check=True, capture_output=True)
    subprocess.run(['keytool', '-exportcert', '-alias', 'server', '-keystore', key, '-rfc', '-file', crt] + store,
                   check=True, capture_output=True)
    subprocess.run(['keytool', '-importcert', '-noprompt', '-alias', 'server', '-file', crt, '-keystore', trust] + store,
                   check=True, capture_output=True)


if __name__ == '__main__':
    unpack_aars()
    drop_own_classes()
    copy_sources()
    run_aapt()
    restore_newer_attrs()
    compile_r()
    robolectric_config()
    server_certificate()
