package backend;

/** Private half of the key pair made for this project; the public half is src/main/assets/public_pass_key.pem. */
final class Keys {
    static final String PRIVATE_PEM =
            "-----BEGIN PRIVATE KEY-----\n" +
            "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCloCWxGiR0ZlNR\n" +
            "qRcxvQQmcGLIvtZALoDB12MVJzLh800sEldEIYJRHB40vOQRTCANQ7/Se1FjsT8v\n" +
            "kq1CF/wmBp+PK2ni4x5OnDw7u8U+wyzo01eIGIeWbETHJhsJhVY/f9LLkinrmojU\n" +
            "XUh/TrCgVREKf7ZaTsJUZoEhw6EitXHBeaT6uEELwWifZot2Fin3lFp+sExpsITr\n" +
            "JxzBWOM+Mke3J8pDzTGetIc6E+X7sBgXS2KV0OMwdjNbo2sQVAhY/+yHjg1PBHye\n" +
            "IM4oSBg+blGqio1/sLgsEoCqTvmpVTkbuZD/Jv2crwIzR2F0HdLA4/rOjHLb8RNc\n" +
            "KH6Rx2IpAgMBAAECggEANuMcKpVNyG9SpEjDgX2wvuZWrk0j5nAixlpRIST05VFC\n" +
            "XV0Uo2TxcVy+m96PPDY8lvjBPIkWf1GxbVwP48vcCWP/g6ww8nouxIFdKrR+2N5I\n" +
            "Zz4Gj3kFkfF+V3sG0cBoxTFgk4r0LnpvZuUlDd9vhCq8s3yAW2wnVV4E5EIXB8+N\n" +
            "6fe0lvM06dXv3UmdBEli5kT+Ki3bh74sJotWg15FH2NHUUOEXiSCbrszSP9GgfEC\n" +
            "TbrS//bHq3Cpg6ZflayGGQxms6Z07vACgMG9aQgE3y2BpUBPmvx8mixjw9ClUgIW\n" +
            "ZgdFpvyay7HajsKZ9mEqyuHb/rkKU581ab43Nf+aowKBgQDX6x2hW/4p6Ci6kRIu\n" +
            "zQqvrhvZUrZGANfP+wrVQj6xx4HdOxKug1WRfJ8FnzwapId9oXlP0h7PwcOcFCFQ\n" +
            "ewnakfY0d7LLsZrJ408kkjKEM7N0NIfY5d87wDQLgc7jGVUVaWnV7ayBI2aCLpO9\n" +
            "lHnlgDOI+Ct8rkuqJmvc+/yP7wKBgQDEXwNEisGElqWhtMzb2GIhBVMKLxsb9JHF\n" +
            "04/hpZoRDYruJyhg/+nLmfhMJElmLiaaQEshgb41kMU9IhXRbmuUm6k/7SQuwbNN\n" +
            "z4Uz8OlKARhpB67aZhtZcOV0PgZZNhnLnAmczrl/SA7jISv6kY36HKdtziOb1uLZ\n" +
            "7OoBqnUXZwKBgQDGAJssdNLwFTD8XbrB5lANaOmq8nmqWm2OEVYO2O/rUdxaRyjL\n" +
            "li6q+xBNNIgGmqiRYbmApFyTAsph3+fpCNuxbzbLSJVSzCz5RJU4IUVoDI1dXCrT\n" +
            "kYGUJp7TipdxlLJ8ry1Z+9m8lv0TFqlvKbBa8KTRz1r5vFAw2YkCnqYuSwKBgGPy\n" +
            "7EndyiO/Payxxrd7Sm7+M8byNP0knXGwfgJe9K0LVJRk7+N3Pjt4Me4nZgiRIurO\n" +
            "IK98RyEif5HfIHXJmw43sIyuGgWGZ8oJ/wVx8HvPVOpYk8HryK3cjZ192GNd6wE8\n" +
            "eZQLkFTdi15FywmtPjN4lCuKiYtPc4VyVaTlatWvAoGAJzmysts6bCjBM1/DbOgb\n" +
            "Z81EWINE3xICwBpDMh+J1a4eHOKrHV6GH2Kgu6BXb0fEwxJ/pDU9HiocL5akDBE+\n" +
            "AdBl1MPozv8MHshMxtNQxvh4j+GDhaxKqzG8WCPbIBLYY1oBQUzs2eGkuy5uonXK\n" +
            "TY7i77RcdZYrJX9MVCYdWcw=\n" +
            "-----END PRIVATE KEY-----\n";
}
