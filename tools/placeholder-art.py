#!/usr/bin/env python3
"""Writes plain placeholder art: one solid shape a PNG in src/main/res/drawable.
Usage: placeholder-art.py NAME COLOR SHAPE [SIZE]   (COLOR #RRGGBB or #AARRGGBB; SHAPE circle, rect,
round, line, cross, check, ring or left; SIZE in px, 48 by default)."""
import os, struct, sys, zlib

name, color, shape = sys.argv[1:4]
size = int(sys.argv[4]) if len(sys.argv) > 4 else 48
c = color.lstrip('#')
argb = int(c, 16) | (0xFF000000 if len(c) == 6 else 0)
rgba = bytes(((argb >> 16) & 255, (argb >> 8) & 255, argb & 255, (argb >> 24) & 255))
h = size // 2 if shape == 'line' else size


def inside(x, y):
    cx, cy, r = size / 2, h / 2, size / 2
    d = ((x + .5 - cx) ** 2 + (y + .5 - cy) ** 2) ** .5
    if shape == 'circle':
        return d <= r
    if shape == 'ring':
        return r * .6 <= d <= r
    if shape == 'round':
        k = size / 5
        qx, qy = min(x + .5, size - x - .5), min(y + .5, h - y - .5)
        return qx >= k or qy >= k or ((k - qx) ** 2 + (k - qy) ** 2) ** .5 <= k
    if shape == 'line':
        return abs(y + .5 - h / 2) <= max(1, h / 12)
    if shape == 'cross':
        return abs(x - y) <= size / 10 or abs(x + y - size) <= size / 10
    if shape == 'left':
        return abs(y + .5 - h / 2) <= (x + .5) / 2
    if shape == 'check':
        return (abs(y - (x + size * .35)) <= size / 10 and x < size * .45) or \
               (abs(y - (size * 1.2 - x)) <= size / 10 and x >= size * .35)
    return True


raw = b''.join(b'\0' + b''.join(rgba if inside(x, y) else b'\0\0\0\0' for x in range(size)) for y in range(h))
png = b'\x89PNG\r\n\x1a\n'
for tag, data in ((b'IHDR', struct.pack('>IIBBBBB', size, h, 8, 6, 0, 0, 0)), (b'IDAT', zlib.compress(raw, 9)), (b'IEND', b'')):
    png += struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data) & 0xffffffff)
out = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src/main/res/drawable', name + '.png')
os.makedirs(os.path.dirname(out), exist_ok=True)
open(out, 'wb').write(png)
