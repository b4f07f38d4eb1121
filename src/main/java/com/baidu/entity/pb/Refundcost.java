/*
 * Models a three-level protobuf-micro message. Refundcost holds an optional Content under field 1,
 * Content holds a repeated list of Product messages under field 1, and each Product holds an
 * optional passengerType string (field 1) and a repeated list of refund fee strings (field 2).
 * Each level parses by reading tags and dispatching them to its setters or adders, creating a new
 * child for each nested message it meets. Each level serializes by sizing and writing its present
 * fields in field-number order. Every level keeps its own cachedSize, which starts at -1 and is
 * refreshed by getSerializedSize.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rc.CodedInputStreamMicro;
import rc.CodedOutputStreamMicro;
import rc.MessageMicro;

public final class Refundcost extends MessageMicro
{
    /**
     * Has no scalar fields, so an instance with no products serializes to zero bytes.
     */
    public static final class Content extends MessageMicro
    {
        /**
         * Keeps the passenger type and fee entries as plain strings; nothing here parses the fee
         * values.
         */
        public static final class Product extends MessageMicro
        {
            public static final int PASSENGER_TYPE_FIELD_NUMBER = 1;
            public static final int REFUND_FEE_LIST_FIELD_NUMBER = 2;
            /**
             * -1 until getSerializedSize first runs; later setter calls leave it unchanged.
             */
            private int cachedSize;
            private boolean hasPassengerType;
            private String passengerType_;
            /**
             * Immutable empty list until the first addRefundFeeList call swaps in an ArrayList.
             */
            private List<String> refundFeeList_;

            /**
             * Unlike the message adders in this file, a null string throws NullPointerException
             * instead of being ignored.
             */
            public Product addRefundFeeList(String s)
            {
                if (s == null)
                {
                    throw new NullPointerException();
                }
                if (refundFeeList_.isEmpty())
                {
                    refundFeeList_ = new ArrayList();
                }
                refundFeeList_.add(s);
                return this;
            }

            public final Product clear()
            {
                clearPassengerType();
                clearRefundFeeList();
                cachedSize = -1;
                return this;
            }

            public Product clearPassengerType()
            {
                hasPassengerType = false;
                passengerType_ = "";
                return this;
            }

            /**
             * Restores the shared empty placeholder, so a list returned earlier by
             * getRefundFeeListList keeps its contents.
             */
            public Product clearRefundFeeList()
            {
                refundFeeList_ = Collections.emptyList();
                return this;
            }

            /**
             * Recounts only while the cached value is negative, otherwise returns the size from
             * the last getSerializedSize.
             */
            @Override
            public int getCachedSize()
            {
                if (cachedSize < 0)
                {
                    getSerializedSize();
                }
                return cachedSize;
            }

            public String getPassengerType()
            {
                return passengerType_;
            }

            public String getRefundFeeList(int i)
            {
                return refundFeeList_.get(i);
            }

            public int getRefundFeeListCount()
            {
                return refundFeeList_.size();
            }

            public List<String> getRefundFeeListList()
            {
                return refundFeeList_;
            }

            /**
             * Counts field 1 only when it is flagged, then each fee string's length prefix and
             * bytes without a tag, then one tag byte per string. Example: the fees "12" and "345"
             * give (1+2) + (1+3) + 2 = 9 bytes.
             */
            @Override
            public int getSerializedSize()
            {
                int i;
                if (hasPassengerType())
                {
                    i = CodedOutputStreamMicro.computeStringSize(1, getPassengerType()) + 0;
                } else
                {
                    i = 0;
                }
                Iterator iterator = getRefundFeeListList().iterator();
                do
                {
                    if (!iterator.hasNext())
                    {
                        break;
                    }
                    String s = (String)iterator.next();
                    i += CodedOutputStreamMicro.computeStringSizeNoTag(s);
                } while (true);
                // Tag 18 fits in one varint byte, and each fee is written as its own tagged field,
                // so each entry adds exactly one byte.
                i += getRefundFeeListList().size() * 1;
                cachedSize = i;
                return i;
            }

            public boolean hasPassengerType()
            {
                return hasPassengerType;
            }

            public final boolean isInitialized()
            {
                return true;
            }

            /**
             * Tag 10 is field 1 and tag 18 is field 2, both length-delimited; each field-2
             * occurrence appends one string, so the input order is kept.
             */
            @Override
            public Product mergeFrom(CodedInputStreamMicro inputreader)
                throws IOException
            {
                do
                {
                    int i = inputreader.readTag();
                    switch (i)
                    {
                    default:
                        // A false result from parseUnknownField falls into case 0 and ends parsing
                        // with the fields read so far.
                        if (parseUnknownField(inputreader, i))
                        {
                            break;
                        }
                        // fall through

                    case 0: // '\0'
                        return this;

                    case 10: // '\n'
                        setPassengerType(inputreader.readString());
                        break;

                    case 18: // '\022'
                        addRefundFeeList(inputreader.readString());
                        break;
                    }
                } while (true);
            }

            public Product setPassengerType(String s)
            {
                hasPassengerType = true;
                passengerType_ = s;
                return this;
            }

            /**
             * The index must already exist in the list; null is rejected with
             * NullPointerException.
             */
            public Product setRefundFeeList(int i, String s)
            {
                if (s == null)
                {
                    throw new NullPointerException();
                } else
                {
                    refundFeeList_.set(i, s);
                    return this;
                }
            }

            @Override
            public void writeTo(CodedOutputStreamMicro outputwriter)
                throws IOException
            {
                if (hasPassengerType())
                {
                    outputwriter.writeString(1, getPassengerType());
                }
                String s;
                // The write is in the update clause, so each fee goes out as its own field-2
                // string, in list order, after the optional passenger type.
                for (Iterator iterator = getRefundFeeListList().iterator(); iterator.hasNext(); outputwriter.writeString(2, s))
                {
                    s = (String)iterator.next();
                }

            }

            public static Product parseFrom(CodedInputStreamMicro inputreader)
                throws IOException
            {
                return (new Product()).mergeFrom(inputreader);
            }

            /**
             * Goes through the inherited byte-array mergeFrom overload and casts its result back
             * to Product.
             */
            public static Product parseFrom(byte abyte0[])
                throws InvalidProtocolBufferMicroException
            {
                return (Product)(new Product()).mergeFrom(abyte0);
            }

            public Product()
            {
                passengerType_ = "";
                cachedSize = -1;
                refundFeeList_ = Collections.emptyList();
            }
        }


        public static final int PRODUCT_FIELD_NUMBER = 1;
        private int cachedSize;
        /**
         * Immutable empty list until addProduct first replaces it with an ArrayList.
         */
        private List<Product> product_;

        /**
         * A null product is ignored; the first add replaces the immutable empty list with an
         * ArrayList.
         */
        public Content addProduct(Product product)
        {
            if (product == null)
            {
                return this;
            }
            if (product_.isEmpty())
            {
                product_ = new ArrayList();
            }
            product_.add(product);
            return this;
        }

        public final Content clear()
        {
            clearProduct();
            cachedSize = -1;
            return this;
        }

        /**
         * Restores the shared placeholder rather than emptying the existing list.
         */
        public Content clearProduct()
        {
            product_ = Collections.emptyList();
            return this;
        }

        @Override
        public int getCachedSize()
        {
            if (cachedSize < 0)
            {
                getSerializedSize();
            }
            return cachedSize;
        }

        public Product getProduct(int i)
        {
            return product_.get(i);
        }

        public int getProductCount()
        {
            return product_.size();
        }

        public List<Product> getProductList()
        {
            return product_;
        }

        /**
         * Each product adds its own serialized size plus the field-1 tag and length prefix; an
         * empty list gives 0.
         */
        @Override
        public int getSerializedSize()
        {
            int i = 0;
            for (Iterator iterator = getProductList().iterator(); iterator.hasNext();)
            {
                Product product = (Product)iterator.next();
                i = CodedOutputStreamMicro.computeMessageSize(1, product) + i;
            }

            cachedSize = i;
            return i;
        }

        public final boolean isInitialized()
        {
            return true;
        }

        /**
         * Each field-1 occurrence parses a new Product and appends it, so repeated entries
         * accumulate instead of merging.
         */
        @Override
        public Content mergeFrom(CodedInputStreamMicro inputreader)
            throws IOException
        {
            do
            {
                int i = inputreader.readTag();
                switch (i)
                {
                default:
                    if (parseUnknownField(inputreader, i))
                    {
                        break;
                    }
                    // fall through

                case 0: // '\0'
                    return this;

                case 10: // '\n'
                    Product product = new Product();
                    inputreader.readMessage(product);
                    addProduct(product);
                    break;
                }
            } while (true);
        }

        /**
         * Overwrites an existing index only; a null product leaves the list unchanged.
         */
        public Content setProduct(int i, Product product)
        {
            if (product == null)
            {
                return this;
            } else
            {
                product_.set(i, product);
                return this;
            }
        }

        @Override
        public void writeTo(CodedOutputStreamMicro outputwriter)
            throws IOException
        {
            Product product;
            // The write is in the update clause, so each product is written after the body has
            // fetched it.
            for (Iterator iterator = getProductList().iterator(); iterator.hasNext(); outputwriter.writeMessage(1, product))
            {
                product = (Product)iterator.next();
            }

        }

        public static Content parseFrom(CodedInputStreamMicro inputreader)
            throws IOException
        {
            return (new Content()).mergeFrom(inputreader);
        }

        /**
         * Goes through the inherited byte-array mergeFrom overload and casts its result back to
         * Content.
         */
        public static Content parseFrom(byte abyte0[])
            throws InvalidProtocolBufferMicroException
        {
            return (Content)(new Content()).mergeFrom(abyte0);
        }

        public Content()
        {
            cachedSize = -1;
            product_ = Collections.emptyList();
        }
    }


    public static final int CONTENT_FIELD_NUMBER = 1;
    /**
     * -1 until getSerializedSize runs; setContent does not reset it.
     */
    private int cachedSize;
    private Content content_;
    private boolean hasContent;

    public Refundcost()
    {
        content_ = null;
        cachedSize = -1;
    }

    /**
     * Drops the content and the cached size, returning the instance to its constructor state.
     */
    public final Refundcost clear()
    {
        clearContent();
        cachedSize = -1;
        return this;
    }

    public Refundcost clearContent()
    {
        hasContent = false;
        content_ = null;
        return this;
    }

    @Override
    public int getCachedSize()
    {
        if (cachedSize < 0)
        {
            getSerializedSize();
        }
        return cachedSize;
    }

    public Content getContent()
    {
        return content_;
    }

    /**
     * Only a present Content adds bytes (its tag, length prefix and body); otherwise the size is
     * 0.
     */
    @Override
    public int getSerializedSize()
    {
        int i;
        if (hasContent())
        {
            i = CodedOutputStreamMicro.computeMessageSize(1, getContent()) + 0;
        } else
        {
            i = 0;
        }
        cachedSize = i;
        return i;
    }

    public boolean hasContent()
    {
        return hasContent;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * A second field-1 occurrence replaces the earlier Content rather than merging into it.
     */
    @Override
    public Refundcost mergeFrom(CodedInputStreamMicro inputreader)
        throws IOException
    {
        do
        {
            int i = inputreader.readTag();
            switch (i)
            {
            default:
                if (parseUnknownField(inputreader, i))
                {
                    break;
                }
                // fall through

            case 0: // '\0'
                return this;

            case 10: // '\n'
                Content content = new Content();
                inputreader.readMessage(content);
                setContent(content);
                break;
            }
        } while (true);
    }

    /**
     * Passing null behaves like clearContent, so the flag is never left set alongside a null
     * value.
     */
    public Refundcost setContent(Content content)
    {
        if (content == null)
        {
            return clearContent();
        }
        hasContent = true;
        content_ = content;
        return this;
    }

    /**
     * Writes nothing when no content is set, which matches the size of 0 counted in that case.
     */
    @Override
    public void writeTo(CodedOutputStreamMicro outputwriter)
        throws IOException
    {
        if (hasContent())
        {
            outputwriter.writeMessage(1, getContent());
        }
    }

    public static Refundcost parseFrom(CodedInputStreamMicro inputreader)
        throws IOException
    {
        return (new Refundcost()).mergeFrom(inputreader);
    }

    /**
     * Goes through the inherited byte-array mergeFrom overload and casts its result back to
     * Refundcost.
     */
    public static Refundcost parseFrom(byte abyte0[])
        throws InvalidProtocolBufferMicroException
    {
        return (Refundcost)(new Refundcost()).mergeFrom(abyte0);
    }
}
