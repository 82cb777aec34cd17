/*
 * Wraps a non-null byte array as a resource; b reports its length, c its class, get returns the
 * same stored array, and e does nothing.
 */
package resource.bytes;

import java.util.Objects;

import resource.Resource;

public
class BytesResource implements Resource<byte[]>
{
	public final byte[] a;

	public BytesResource(byte[] data)
	{
		this.a = Objects.requireNonNull(data, "Argument must not be null");
	}

	@Override
	public int b()
	{
		return a.length;
	}

	@Override
	public Class<byte[]> c()
	{
		return byte[].class;
	}

	@Override
	public byte[] get()
	{
		return a;
	}

	@Override
	public void e() {}

}
